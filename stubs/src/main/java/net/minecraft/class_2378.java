// Stand-in for Minecraft 1.21.1: Registry, entries by id in registration order, with a default entry.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class class_2378<T> implements Iterable<T> {
    private final Map<class_2960, T> byId = new HashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    private final List<T> entries = new ArrayList<>();
    private final class_2960 defaultId;

    public class_2378(class_2960 defaultId) {
        this.defaultId = defaultId;
    }

    public <V extends T> V register(class_2960 id, V value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
        ids.put(value, id);
        entries.add(value);
        return value;
    }

    /** The entry for an id, or the default entry when the id is not registered. */
    public T method_10223(class_2960 id) {
        T value = byId.get(id);
        return value != null || defaultId == null ? value : byId.get(defaultId);
    }

    public class_2960 method_10221(T value) {
        // An unregistered value gives null; Minecraft's defaulted registry gives the default id
        // instead.
        return ids.get(value);
    }

    @Override
    public Iterator<T> iterator() {
        return entries.iterator();
    }
}
