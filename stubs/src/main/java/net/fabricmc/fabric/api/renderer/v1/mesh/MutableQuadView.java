// Stand-in for Fabric API: MutableQuadView, a quad being built or transformed.
package net.fabricmc.fabric.api.renderer.v1.mesh;

import net.minecraft.class_1058;
import net.minecraft.class_2350;
import org.joml.Vector3f;

public interface MutableQuadView {
    /** spriteBake flag: UVs follow the corners' places on the face instead of spanning the whole sprite. */
    int BAKE_LOCK_UV = 4;

    /**
     * Sets the four corners of a rectangle on the face, given as seen looking at the face: left to
     * right and bottom to top in block units, depth in from the block side. A quad at depth 0 is
     * culled with that side.
     */
    MutableQuadView square(class_2350 nominalFace, float left, float bottom, float right, float top, float depth);

    MutableQuadView spriteBake(class_1058 sprite, int bakeFlags);

    /** ARGB colour of each corner. */
    MutableQuadView color(int c0, int c1, int c2, int c3);

    MutableQuadView cullFace(class_2350 face);

    MutableQuadView pos(int vertexIndex, float x, float y, float z);

    default MutableQuadView pos(int vertexIndex, Vector3f pos) {
        return pos(vertexIndex, pos.x, pos.y, pos.z);
    }

    float x(int vertexIndex);

    float y(int vertexIndex);

    float z(int vertexIndex);

    /** The corner's position, into target (a new vector when null). */
    Vector3f copyPos(int vertexIndex, Vector3f target);
}
