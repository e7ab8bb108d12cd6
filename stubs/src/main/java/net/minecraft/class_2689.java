// Stand-in for Minecraft 1.21.1: StateManager, every combination of an owner's property values as states.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2689<O, S extends class_2688<O, S>> {
    private final List<S> states = new ArrayList<>();

    private class_2689(O owner, List<class_2769<?>> properties, class_2691<O, S> factory) {
        List<Map<class_2769<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(new LinkedHashMap<>());
        for (class_2769<?> property : properties) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> partial : combinations) {
                for (Comparable<?> value : property.method_11898()) {
                    Map<class_2769<?>, Comparable<?>> entries = new LinkedHashMap<>(partial);
                    entries.put(property, value);
                    next.add(entries);
                }
            }
            combinations = next;
        }
        Map<Map<class_2769<?>, Comparable<?>>, S> byEntries = new HashMap<>();
        for (Map<class_2769<?>, Comparable<?>> entries : combinations) {
            S state = factory.create(owner, java.util.Collections.unmodifiableMap(entries));
            states.add(state);
            byEntries.put(entries, state);
        }
        for (S state : states) state.setSiblings(byEntries);
    }

    public List<S> method_11662() {
        return states;
    }

    /** The first state: each property at its first value. */
    public S method_11664() {
        return states.get(0);
    }

    public interface class_2691<O, S> {
        S create(O owner, Map<class_2769<?>, Comparable<?>> entries);
    }

    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        /**
         * Only duplicate names are rejected; Minecraft also rejects bad names and properties with
         * under two values.
         */
        public class_2690<O, S> method_11667(class_2769<?>... added) {
            for (class_2769<?> property : added) {
                if (properties.containsKey(property.method_11899())) {
                    throw new IllegalArgumentException(owner + " has duplicate property: " + property.method_11899());
                }
                properties.put(property.method_11899(), property);
            }
            return this;
        }

        public class_2689<O, S> method_11668(class_2691<O, S> factory) {
            // Properties keep the order they were added in; Minecraft sorts them by name.
            return new class_2689<>(owner, new ArrayList<>(properties.values()), factory);
        }
    }
}
