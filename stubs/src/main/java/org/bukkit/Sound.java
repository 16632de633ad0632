// Paper API stand-in.
package org.bukkit;

public enum Sound { ITEM_CROSSBOW_SHOOT }
