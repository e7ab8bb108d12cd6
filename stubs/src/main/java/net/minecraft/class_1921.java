// Stand-in for Minecraft 1.21.1: RenderLayer, one per texture drawn; the same texture gives the same layer.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1921 {
    private static final Map<class_2960, class_1921> BY_TEXTURE = new HashMap<>();
    private final class_2960 texture;

    private class_1921(class_2960 texture) {
        this.texture = texture;
    }

    /** The cut-out layer drawing with this texture. */
    public static synchronized class_1921 method_23572(class_2960 texture) {
        return BY_TEXTURE.computeIfAbsent(texture, class_1921::new);
    }

    @Override
    public String toString() {
        return "RenderLayer{entity_cutout " + texture + "}";
    }
}
