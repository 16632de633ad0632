// Paper API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

/** The main hand is slot 0. */
public class PlayerInventory {

    private final ItemStack[] slots = new ItemStack[36];
    private ItemStack offHand = new ItemStack(Material.AIR);

    public ItemStack getItem(int slot) { return slots[slot]; }
    public ItemStack getItemInOffHand() { return offHand; }
    public void setItemInOffHand(ItemStack item) { offHand = item; }

    /**
     * Takes the first empty slot whole, without Bukkit's stack merging.
     */
    public void addItem(ItemStack item) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null || slots[i].getType() == Material.AIR) {
                slots[i] = item;
                return;
            }
        }
    }
}
