// Stand-in for Minecraft 1.21.1: Registries, the built-in block and item registries.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>(class_2960.method_60654("air"));
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_2960.method_60654("air"));

    private class_7923() {
    }
}
