// Paper API stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Entity;

public class World {

    private final List<Entity> entities = new ArrayList<>();
    private final List<Sound> sounds = new ArrayList<>();

    /**
     * The live list, where Bukkit returns a fresh copy.
     */
    public List<Entity> getEntities() { return entities; }
    public List<Sound> getSounds() { return sounds; }
    public void playSound(Location location, Sound sound, float volume, float pitch) { sounds.add(sound); }
}
