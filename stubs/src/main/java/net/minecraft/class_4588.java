// Stand-in for Minecraft 1.21.1: VertexConsumer, recording each vertex with its position, colour, UV, overlay, light and normal.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_4588 {
    public final List<Vertex> vertices = new ArrayList<>();
    private Vertex current;

    /** Starts a vertex at the position moved by the matrix. */
    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        current = new Vertex(matrix.transformPosition(x, y, z, new Vector3f()));
        vertices.add(current);
        return this;
    }

    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        current.color = new float[] {red, green, blue, alpha};
        return this;
    }

    public class_4588 method_22913(float u, float v) {
        current.u = u;
        current.v = v;
        return this;
    }

    public class_4588 method_22922(int overlay) {
        current.overlay = overlay;
        return this;
    }

    public class_4588 method_60803(int light) {
        current.light = light;
        return this;
    }

    /** The normal turned by the entry's normal matrix. */
    public class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z) {
        current.normal = entry.method_23762().transform(new Vector3f(x, y, z)).normalize();
        return this;
    }

    /** The quad's four corners through the entry, with the quad's colours and face normal. */
    public void method_22919(class_4587.class_4665 entry, class_777 quad, int light, int overlay) {
        for (int i = 0; i < 4; i++) {
            int c = quad.colors()[i];
            method_22918(entry.method_23761(), quad.positions()[3 * i], quad.positions()[3 * i + 1], quad.positions()[3 * i + 2])
                    .method_22915((c >> 16 & 255) / 255F, (c >> 8 & 255) / 255F, (c & 255) / 255F, (c >>> 24) / 255F)
                    .method_22913(quad.uvs()[2 * i], quad.uvs()[2 * i + 1])
                    .method_22922(overlay).method_60803(light)
                    .method_60831(entry, quad.face().method_10148(), quad.face().method_10164(), quad.face().method_10165());
        }
    }

    public static final class Vertex {
        public final Vector3f pos;
        public float[] color;
        public float u, v;
        public int overlay, light;
        public Vector3f normal;

        Vertex(Vector3f pos) {
            this.pos = pos;
        }

        @Override
        public String toString() {
            return "Vertex" + pos + " uv(" + u + ", " + v + ")";
        }
    }
}
