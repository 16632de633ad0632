// Paper API stand-in.
package org.bukkit;

import org.bukkit.util.Vector;

public record Location(World world, Vector direction) {

    /**
     * Stored as given; Bukkit derives it from yaw and pitch.
     */
    public Vector getDirection() { return direction; }
}
