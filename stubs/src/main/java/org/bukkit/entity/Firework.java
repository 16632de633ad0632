// Paper API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.util.Vector;

public class Firework extends Entity {

    private FireworkMeta meta = new FireworkMeta();
    private boolean shotAtAngle;
    /**
     * Null until set; Bukkit's getVelocity never returns null.
     */
    private Vector velocity;

    public Firework(Location location) { super(location); }
    public FireworkMeta getFireworkMeta() { return (FireworkMeta) meta.clone(); }
    public void setFireworkMeta(FireworkMeta meta) { this.meta = (FireworkMeta) meta.clone(); }
    public boolean isShotAtAngle() { return shotAtAngle; }
    public void setShotAtAngle(boolean shotAtAngle) { this.shotAtAngle = shotAtAngle; }
    public Vector getVelocity() { return velocity; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
}
