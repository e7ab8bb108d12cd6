// Stand-in for Minecraft 1.21.1: BasicBakedModel, quads kept by the block side they lie on.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1097 implements class_1087 {
    private final List<class_777> unculled = new ArrayList<>();
    private final Map<class_2350, List<class_777>> culled = new EnumMap<>(class_2350.class);

    public class_1097(List<class_777> quads) {
        for (class_777 quad : quads) {
            if (quad.cullFace() == null) unculled.add(quad);
            else culled.computeIfAbsent(quad.cullFace(), face -> new ArrayList<>()).add(quad);
        }
    }

    @Override
    public List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random) {
        return face == null ? unculled : culled.getOrDefault(face, List.of());
    }
}
