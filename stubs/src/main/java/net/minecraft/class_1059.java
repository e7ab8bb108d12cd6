// Stand-in for Minecraft 1.21.1: SpriteAtlasTexture, a 1024x1024 atlas of 16x16 cells, each texture taking the next free cell.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1059 {
    private static final int CELLS = 64; // cells along each side
    private final class_2960 id;
    private final Map<class_2960, class_1058> sprites = new HashMap<>();

    public class_1059(class_2960 id) {
        this.id = id;
    }

    /** The texture's sprite; a texture asked for the first time is laid out in the next cell, row by row. */
    public class_1058 method_4608(class_2960 texture) {
        // Unknown textures get a new cell here; Minecraft returns its missing sprite instead.
        return sprites.computeIfAbsent(texture, t -> {
            int cell = sprites.size();
            if (cell >= CELLS * CELLS) throw new IllegalStateException("Atlas " + id + " is full");
            float size = 1.0F / CELLS;
            float u = (cell % CELLS) * size, v = (cell / CELLS) * size;
            return new class_1058(id, t, u, v, u + size, v + size);
        });
    }
}
