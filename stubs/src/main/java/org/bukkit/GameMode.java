// Stand-in for the Paper server API.
package org.bukkit;

public enum GameMode { SURVIVAL, CREATIVE }
