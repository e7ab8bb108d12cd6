// Stand-in for Minecraft 1.21.1: VoxelShapes, making and joining shapes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    private static final class_265 EMPTY = new class_265(List.of());
    private static final class_265 FULL_CUBE = method_1081(0, 0, 0, 1, 1, 1);

    private class_259() {
    }

    public static class_265 method_1073() {
        return EMPTY;
    }

    public static class_265 method_1077() {
        return FULL_CUBE;
    }

    public static class_265 method_1081(double x1, double y1, double z1, double x2, double y2, double z2) {
        // Reversed bounds give the empty shape here, where the real method throws
        // IllegalArgumentException.
        if (x1 >= x2 || y1 >= y2 || z1 >= z2) return EMPTY;
        return new class_265(List.of(new class_238(x1, y1, z1, x2, y2, z2)));
    }

    /** Both shapes' boxes, leaving out any box that another box already holds. */
    public static class_265 method_1084(class_265 first, class_265 second) {
        // The real union merges shapes into a voxel grid; here overlapping boxes stay separate
        // list entries.
        List<class_238> all = new ArrayList<>(first.method_1090());
        all.addAll(second.method_1090());
        List<class_238> kept = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            class_238 box = all.get(i);
            boolean covered = false;
            for (int j = 0; j < all.size() && !covered; j++) {
                class_238 other = all.get(j);
                covered = j != i && other.contains(box) && (!box.contains(other) || j < i);
            }
            if (!covered) kept.add(box);
        }
        return new class_265(kept);
    }
}
