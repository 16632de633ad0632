// Paper API stand-in.
package org.bukkit.entity;

import org.bukkit.*;

public class Entity {

    private final Location location;

    public Entity(Location location) { this.location = location; }
    /**
     * Hands back the stored Location itself, whereas Paper returns a fresh copy on each call.
     */
    public Location getLocation() { return location; }
    public World getWorld() { return location.world(); }
}
