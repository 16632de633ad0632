// Paper API stand-in.
package io.papermc.paper.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Has no hand or consume flag, unlike Paper's event.
 */
public class EntityLoadCrossbowEvent extends Event {

    private final Entity entity;
    private final ItemStack crossbow;

    public EntityLoadCrossbowEvent(Entity entity, ItemStack crossbow) {
        this.entity = entity;
        this.crossbow = crossbow;
    }

    public Entity getEntity() { return entity; }
    public ItemStack getCrossbow() { return crossbow; }
}
