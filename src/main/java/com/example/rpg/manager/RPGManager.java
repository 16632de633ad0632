/*
 * Tells RPG items apart by a byte-typed is_rpg key in their persistent data under the plugin's
 * namespace. A null item or one without meta counts as not an RPG, and a key stored with another
 * type does not match.
 */
package com.example.rpg.manager;

import com.example.rpg.RPGPlugin;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class RPGManager {

    private final NamespacedKey rpgKey;

    public RPGManager(RPGPlugin plugin) {
        // The same tag that ItemFactory writes on every created item.
        this.rpgKey = new NamespacedKey(plugin, "is_rpg");
    }

    public boolean isRPG(ItemStack item) {
        if (item == null) return false;
        ItemMeta meta = item.getItemMeta();
        return meta != null && meta.getPersistentDataContainer().has(rpgKey, PersistentDataType.BYTE);
    }
}
