// Stand-in for Minecraft 1.21.1: Property, a named block-state property with a fixed list of values.
package net.minecraft;

import java.util.List;

/**
 * Compared here only by identity; Minecraft compares properties by name and type.
 */
public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;
    private final List<T> values;

    protected class_2769(String name, Class<T> type, List<T> values) {
        this.name = name;
        this.type = type;
        this.values = List.copyOf(values);
    }

    public String method_11899() {
        return name;
    }

    public Class<T> method_11902() {
        return type;
    }

    public List<T> method_11898() {
        return values;
    }

    public abstract String method_11901(T value);

    @Override
    public String toString() {
        return name;
    }
}
