// Paper API stand-in.
package org.bukkit.inventory.meta;

public class FireworkMeta extends ItemMeta {
}
