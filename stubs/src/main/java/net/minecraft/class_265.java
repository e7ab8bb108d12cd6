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

    @Override
    public boolean equals(Object o) {
        // Compares the sets of boxes; the real VoxelShape keeps Object identity equality.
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
