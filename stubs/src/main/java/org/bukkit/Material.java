// Paper API stand-in.
package org.bukkit;

public enum Material { AIR, ARROW, SPECTRAL_ARROW, TIPPED_ARROW, CROSSBOW, FIREWORK_ROCKET }
