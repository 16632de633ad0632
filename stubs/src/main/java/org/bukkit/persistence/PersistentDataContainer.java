// Paper API stand-in.
package org.bukkit.persistence;

import java.util.*;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {

    private final Map<NamespacedKey, PersistentDataType<?, ?>> types = new HashMap<>();

    /**
     * Keeps only the type and drops the value, which Bukkit stores.
     */
    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) { types.put(key, type); }
    public boolean has(NamespacedKey key, PersistentDataType<?, ?> type) { return type.equals(types.get(key)); }

    public PersistentDataContainer copy() {
        PersistentDataContainer copy = new PersistentDataContainer();
        copy.types.putAll(types);
        return copy;
    }
}
