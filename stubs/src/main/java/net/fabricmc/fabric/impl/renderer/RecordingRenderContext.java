// Stand-in for Fabric API: the renderer's block render context, recording each quad that comes out of its transforms.
package net.fabricmc.fabric.impl.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import org.joml.Vector3f;

public class RecordingRenderContext implements RenderContext {
    private static final class_2350[] FACES_AND_NONE = {class_2350.field_11033, class_2350.field_11036, class_2350.field_11043,
            class_2350.field_11035, class_2350.field_11039, class_2350.field_11034, null};
    /** The quads that passed every transform, in the order they were emitted. */
    public final List<class_777> quads = new ArrayList<>();
    private final List<QuadTransform> transforms = new ArrayList<>();
    private final class_2680 state;
    private final class_5819 random;
    private final Quad emitter = new Quad();

    /** A context for drawing the block state. */
    public RecordingRenderContext(class_2680 state, class_5819 random) {
        this.state = state;
        this.random = random;
    }

    @Override
    public void pushTransform(QuadTransform transform) {
        transforms.add(transform);
    }

    @Override
    public void popTransform() {
        if (transforms.isEmpty()) throw new IllegalStateException("Pop without a push");
        transforms.remove(transforms.size() - 1);
    }

    /** How many transforms are pushed now. */
    public int transformDepth() {
        return transforms.size();
    }

    @Override
    public Consumer<class_1087> fallbackConsumer() {
        return model -> {
            for (class_2350 face : FACES_AND_NONE) {
                // The same random goes to every face without being reseeded, whereas Indigo resets
                // its seed before each face's quads, so models that draw on the random can give
                // other quads here.
                for (class_777 baked : model.method_4707(state, face, random)) {
                    Quad quad = new Quad();
                    quad.load(baked);
                    output(quad);
                }
            }
        };
    }

    @Override
    public QuadEmitter getEmitter() {
        return emitter;
    }

    /** Runs the transforms, the last pushed first, and records the quad unless one drops it. */
    private void output(Quad quad) {
        for (int i = transforms.size() - 1; i >= 0; i--) {
            if (!transforms.get(i).transform(quad)) return;
        }
        // No quad is ever culled here, whatever its cull face; Indigo would drop one whose cull
        // face borders a block that hides that side.
        quads.add(quad.bake());
    }

    private final class Quad implements QuadEmitter {
        private float[] positions = new float[12];
        private float[] uvs = new float[8];
        private int[] colors = {-1, -1, -1, -1};
        private class_2350 face, cullFace;
        private class_1058 sprite;

        void load(class_777 baked) {
            positions = baked.positions().clone();
            uvs = baked.uvs().clone();
            colors = baked.colors().clone();
            face = baked.face();
            cullFace = baked.cullFace();
            sprite = baked.sprite();
        }

        class_777 bake() {
            return new class_777(positions.clone(), uvs.clone(), colors.clone(), face, cullFace, sprite);
        }

        @Override
        public QuadEmitter square(class_2350 nominalFace, float left, float bottom, float right, float top, float depth) {
            positions = class_777.square(nominalFace, left, bottom, right, top, depth);
            face = nominalFace;
            cullFace = depth == 0 ? nominalFace : null;
            return this;
        }

        /** Locked UVs follow the corners' places on the face; otherwise the sprite spans the quad. */
        @Override
        public QuadEmitter spriteBake(class_1058 sprite, int bakeFlags) {
            this.sprite = sprite;
            if ((bakeFlags & BAKE_LOCK_UV) != 0) {
                uvs = class_777.lockedUvs(sprite, face, positions);
            } else {
                for (int i = 0; i < 4; i++) {
                    uvs[2 * i] = sprite.method_4580(i < 2 ? 0 : 1);
                    uvs[2 * i + 1] = sprite.method_4570(i == 1 || i == 2 ? 1 : 0);
                }
            }
            return this;
        }

        @Override
        public QuadEmitter color(int c0, int c1, int c2, int c3) {
            colors = new int[] {c0, c1, c2, c3};
            return this;
        }

        @Override
        public QuadEmitter cullFace(class_2350 face) {
            cullFace = face;
            return this;
        }

        @Override
        public QuadEmitter pos(int vertexIndex, float x, float y, float z) {
            positions[3 * vertexIndex] = x;
            positions[3 * vertexIndex + 1] = y;
            positions[3 * vertexIndex + 2] = z;
            return this;
        }

        @Override
        public float x(int vertexIndex) {
            return positions[3 * vertexIndex];
        }

        @Override
        public float y(int vertexIndex) {
            return positions[3 * vertexIndex + 1];
        }

        @Override
        public float z(int vertexIndex) {
            return positions[3 * vertexIndex + 2];
        }

        @Override
        public Vector3f copyPos(int vertexIndex, Vector3f target) {
            return (target == null ? new Vector3f() : target).set(x(vertexIndex), y(vertexIndex), z(vertexIndex));
        }

        @Override
        public QuadEmitter emit() {
            Quad quad = new Quad();
            quad.load(bake());
            output(quad);
            positions = new float[12];
            uvs = new float[8];
            colors = new int[] {-1, -1, -1, -1};
            face = cullFace = null;
            sprite = null;
            return this;
        }
    }
}
