// Paper API stand-in.
package org.bukkit.persistence;

public interface PersistentDataType<P, C> {

    /**
     * An empty anonymous implementation, whereas Paper's BYTE reports Byte as both its primitive
     * and complex type.
     */
    PersistentDataType<Byte, Byte> BYTE = new PersistentDataType<>() { };
}
