// Stand-in for the Paper server API.
package org.bukkit;

public enum Material { AIR, ARROW, SPECTRAL_ARROW, TIPPED_ARROW, CROSSBOW, FIREWORK_ROCKET }
