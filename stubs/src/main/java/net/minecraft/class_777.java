// Stand-in for Minecraft 1.21.1: BakedQuad, four corners with UVs and colours on a face, and the face layout it is built with.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Vector3f;

/** Positions are x, y, z per corner; uvs u, v per corner; cullFace is the block side the quad lies on, or null. */
public record class_777(float[] positions, float[] uvs, int[] colors, class_2350 face, class_2350 cullFace, class_1058 sprite) {
    private static final int WHITE = -1;

    /** A quad for each face of each box of the shape, white, with the sprite laid on by position. */
    public static List<class_777> ofShape(class_265 shape, class_1058 sprite) {
        List<class_777> quads = new ArrayList<>();
        for (class_238 box : shape.method_1090()) {
            for (class_2350 face : class_2350.values()) {
                Vector3f a = toFace(face, (float) box.field_1323(), (float) box.field_1322(), (float) box.field_1321());
                Vector3f b = toFace(face, (float) box.field_1320(), (float) box.field_1325(), (float) box.field_1324());
                float depth = Math.min(a.z, b.z);
                float[] positions = square(face, Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y), depth);
                quads.add(new class_777(positions, lockedUvs(sprite, face, positions), new int[] {WHITE, WHITE, WHITE, WHITE},
                        face, depth == 0 ? face : null, sprite));
            }
        }
        return quads;
    }

    /**
     * The corners of a face rectangle given as seen looking at the face from outside: left to right
     * and bottom to top in block units, depth in from the block's side. Corners go top left, bottom
     * left, bottom right, top right (counter-clockwise seen from outside).
     */
    public static float[] square(class_2350 face, float left, float bottom, float right, float top, float depth) {
        float[] positions = new float[12];
        for (int i = 0; i < 4; i++) {
            Vector3f p = fromFace(face, i < 2 ? left : right, i == 1 || i == 2 ? bottom : top, depth);
            positions[3 * i] = p.x;
            positions[3 * i + 1] = p.y;
            positions[3 * i + 2] = p.z;
        }
        return positions;
    }

    /** UVs that follow the corners' places on the face, so the texture lines up across blocks. */
    public static float[] lockedUvs(class_1058 sprite, class_2350 face, float[] positions) {
        float[] uvs = new float[8];
        for (int i = 0; i < 4; i++) {
            Vector3f f = toFace(face, positions[3 * i], positions[3 * i + 1], positions[3 * i + 2]);
            uvs[2 * i] = sprite.method_4580(f.x);
            uvs[2 * i + 1] = sprite.method_4570(1 - f.y);
        }
        return uvs;
    }

    /** Block coordinates of a point given as (across, up, depth) seen from the face. */
    static Vector3f fromFace(class_2350 face, float h, float v, float depth) {
        return switch (face) {
            case field_11036 -> new Vector3f(h, 1 - depth, 1 - v);
            case field_11033 -> new Vector3f(h, depth, v);
            case field_11043 -> new Vector3f(1 - h, v, depth);
            case field_11035 -> new Vector3f(h, v, 1 - depth);
            case field_11034 -> new Vector3f(1 - depth, v, 1 - h);
            case field_11039 -> new Vector3f(depth, v, h);
        };
    }

    /** The inverse of fromFace: (across, up, depth) of a point seen from the face. */
    static Vector3f toFace(class_2350 face, float x, float y, float z) {
        return switch (face) {
            case field_11036 -> new Vector3f(x, 1 - z, 1 - y);
            case field_11033 -> new Vector3f(x, z, y);
            case field_11043 -> new Vector3f(1 - x, y, z);
            case field_11035 -> new Vector3f(x, y, 1 - z);
            case field_11034 -> new Vector3f(1 - z, y, 1 - x);
            case field_11039 -> new Vector3f(z, y, x);
        };
    }
}
