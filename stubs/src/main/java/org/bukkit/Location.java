// Stand-in for the Paper server API.
package org.bukkit;

import org.bukkit.util.Vector;

/** Yaw and pitch are in degrees; yaw 0 looks towards +z. */
public record Location(World world, double x, double y, double z, float yaw, float pitch) {

    public Vector getDirection() {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new Vector(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }
}
