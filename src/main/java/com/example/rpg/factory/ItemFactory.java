/*
 * Builds the RPG item: a crossbow whose display name and custom model data come from the config,
 * and which carries a byte marker under a plugin-namespaced key.
 */
package com.example.rpg.factory;

import com.example.rpg.RPGPlugin;

import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class ItemFactory {

    private final RPGPlugin plugin;
    private final NamespacedKey rpgKey;

    public ItemFactory(RPGPlugin plugin) {
        this.plugin = plugin;
        // Namespacing by the plugin keeps this marker apart from same-named keys of other plugins.
        this.rpgKey = new NamespacedKey(plugin, "is_rpg");
    }

    public ItemStack createRPG() {
        ItemStack item = new ItemStack(Material.CROSSBOW);
        ItemMeta meta = item.getItemMeta();

        if (meta != null) {
            meta.displayName(MiniMessage.miniMessage().deserialize(plugin.getConfigManager().getDisplayName()));
            meta.setCustomModelData(plugin.getConfigManager().getCustomModelData());
            meta.getPersistentDataContainer().set(rpgKey, PersistentDataType.BYTE, (byte) 1);
            // Item meta is edited as a copy, so the changes only take effect once it is written
            // back here.
            item.setItemMeta(meta);
        }

        return item;
    }
}
