// Paper API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Has no projectile entity or force, unlike Bukkit's event.
 */
public class EntityShootBowEvent extends Event {

    private final Entity entity;
    private final ItemStack bow;
    private final ItemStack consumable;

    public EntityShootBowEvent(Entity entity, ItemStack bow, ItemStack consumable) {
        this.entity = entity;
        this.bow = bow;
        this.consumable = consumable;
    }

    public Entity getEntity() { return entity; }
    public ItemStack getBow() { return bow; }
    public ItemStack getConsumable() { return consumable; }
}
