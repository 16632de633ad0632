// Paper API stand-in.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.inventory.ItemStack;

public class CrossbowMeta extends ItemMeta {

    private List<ItemStack> charged = List.of();

    public boolean hasChargedProjectiles() { return !charged.isEmpty(); }
    public List<ItemStack> getChargedProjectiles() { return charged; }
    /**
     * Takes any item; Bukkit allows only arrows and rockets.
     */
    public void setChargedProjectiles(List<ItemStack> projectiles) { charged = projectiles == null ? List.of() : List.copyOf(projectiles); }
}
