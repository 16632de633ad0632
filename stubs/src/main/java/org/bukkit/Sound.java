// Stand-in for the Paper server API.
package org.bukkit;

public enum Sound { ITEM_CROSSBOW_SHOOT }
