// Paper API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.*;

public class ItemStack {

    private final Material type;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
        this.meta = type == Material.AIR ? null : type == Material.CROSSBOW ? new CrossbowMeta()
                : type == Material.FIREWORK_ROCKET ? new FireworkMeta() : new ItemMeta();
    }

    /** A stack counted down to nothing is air. */
    public Material getType() { return amount > 0 ? type : Material.AIR; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public ItemMeta getItemMeta() { return getType() == Material.AIR ? null : meta.clone(); }
    /**
     * A null meta throws here; Bukkit accepts null and resets the meta.
     */
    public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }
}
