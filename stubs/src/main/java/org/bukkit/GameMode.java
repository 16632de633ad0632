// Paper API stand-in.
package org.bukkit;

public enum GameMode { SURVIVAL, CREATIVE }
