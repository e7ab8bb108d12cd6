// Stand-in for Minecraft 1.21.1: VoxelShape, kept as the list of its boxes.
package net.minecraft;

import java.util.List;

public final class class_265 {
    private final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public List<class_238> method_1090() {
        return boxes;
    }

    public boolean method_1110() {
        return boxes.isEmpty();
    }

    /** The smallest box around every box of the shape. */
    public class_238 method_1107() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        double x1 = 1, y1 = 1, z1 = 1, x2 = 0, y2 = 0, z2 = 0;
        for (class_238 b : boxes) {
            x1 = Math.min(x1, b.field_1323()); y1 = Math.min(y1, b.field_1322()); z1 = Math.min(z1, b.field_1321());
            x2 = Math.max(x2, b.field_1320()); y2 = Math.max(y2, b.field_1325()); z2 = Math.max(z2, b.field_1324());
        }
        return new class_238(x1, y1, z1, x2, y2, z2);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_265 other && new java.util.HashSet<>(boxes).equals(new java.util.HashSet<>(other.boxes));
    }

    @Override
    public int hashCode() {
        return new java.util.HashSet<>(boxes).hashCode();
    }

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}
