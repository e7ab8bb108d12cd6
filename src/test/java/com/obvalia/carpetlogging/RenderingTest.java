/*
 * Checks how the carpet is drawn once Knot has launched, in block models, block-entity renderers
 * and the breaking overlay. For models, emit records what a state's model sends to a
 * RecordingRenderContext, and carpetPart strips the block's own baked quads from the front. The
 * rest is compared with redCarpet's quads moved by an offset, or by bounding boxes. Renderer and
 * overlay output are recorded as vertices and compared with the plain state's or the carpet's.
 */
package com.obvalia.carpetlogging;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvalia.carpetlogging.api.CarpetLoggable.LoggingType;
import com.obvalia.carpetlogging.api.CarpetUtils;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.impl.renderer.RecordingRenderContext;
import net.fabricmc.loader.launch.Knot;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 10 to 12: the carpet in block models, under block-entity blocks, and in the breaking overlay. */
class RenderingTest {
    static final class_1937 WORLD = new class_1937();
    static final class_2338 POS = new class_2338(1, 0, 2);
    /**
     * Seeded with 0 and shared, so model lookups and the render context all receive the same
     * RANDOM instance.
     */
    static final class_5819 RANDOM = class_5819.method_43049(0);

    @BeforeAll
    static void launch() {
        Knot.launch(new String[0]);
    }

    static class_2680 with(class_2248 block, LoggingType type) {
        return CarpetUtils.setCarpet(block.method_9564(), type);
    }

    static class_1087 model(class_2680 state) {
        return class_310.method_1551().method_1541().method_3349(state);
    }

    /** What the state's model emits through the render context, which must end with no transform left pushed. */
    static List<class_777> emit(class_2680 state) {
        // A depth of 0 afterwards means every transform the model pushed was popped again.
        RecordingRenderContext context = new RecordingRenderContext(state, RANDOM);
        model(state).emitBlockQuads(WORLD, state, POS, () -> RANDOM, context);
        assertEquals(0, context.transformDepth());
        return context.quads;
    }

    /** The model's own (wrapped) baked quads, in the order the render context takes them. */
    static List<class_777> baked(class_2680 state) {
        List<class_777> quads = new ArrayList<>();
        // The null-face quads come after all six faces, in class_2350.values() order.
        for (class_2350 face : class_2350.values()) quads.addAll(model(state).method_4707(state, face, RANDOM));
        quads.addAll(model(state).method_4707(state, null, RANDOM));
        return quads;
    }

    /** The emitted quads after the block's own ones, which must come first unchanged. */
    static List<class_777> carpetPart(class_2680 state) {
        List<class_777> quads = emit(state), own = baked(state);
        // Only positions are compared for the leading quads. The carpet part is whatever follows
        // them, so a model that adds nothing gives an empty list.
        for (int i = 0; i < own.size(); i++) assertArrayEquals(own.get(i).positions(), quads.get(i).positions());
        return quads.subList(own.size(), quads.size());
    }

    static List<class_777> redCarpet() {
        return baked(class_2246.field_10536.method_9564());
    }

    /** Each quad is the carpet model's quad moved by (dx, dy, dz); cull faces kept or cleared. */
    static void assertCarpetModel(List<class_777> quads, float dx, float dy, float dz, boolean culled) {
        List<class_777> carpet = redCarpet();
        assertEquals(carpet.size(), quads.size());
        for (int i = 0; i < carpet.size(); i++) {
            float[] expected = carpet.get(i).positions().clone();
            // Each quad holds four vertices as x, y, z triples in 12 floats, so stepping c by 3
            // shifts every vertex. For example, dy 0.5 moves a y of 1/16 to 9/16.
            for (int c = 0; c < 12; c += 3) { expected[c] += dx; expected[c + 1] += dy; expected[c + 2] += dz; }
            assertArrayEquals(expected, quads.get(i).positions(), 1e-6F);
            // When culled is false, every cull face must be null; otherwise each must match the
            // carpet quad's.
            assertEquals(culled ? carpet.get(i).cullFace() : null, quads.get(i).cullFace());
        }
    }

    static float[] bounds(List<class_777> quads) {
        // Min starts at 9 and max at -9, values taken to lie outside every quad's coordinates, so
        // the first vertex sets both. The array is minX, minY, minZ, maxX, maxY, maxZ.
        float[] b = {9, 9, 9, -9, -9, -9};
        for (class_777 q : quads) for (int c = 0; c < 12; c++) {
            b[c % 3] = Math.min(b[c % 3], q.positions()[c]);
            b[3 + c % 3] = Math.max(b[3 + c % 3], q.positions()[c]);
        }
        return b;
    }

    static class_1058 sprite(LoggingType type) {
        return new class_4730(class_1723.field_21668, type.getCarpetTexture()).method_24148();
    }

    // Job 10: the block's quads, then the carpet model lifted half a block and unculled on a bottom slab.
    @Test
    void bottomSlabDrawsItselfThenTheCarpetLifted() {
        class_2680 slab = with(class_2246.OAK_SLAB, LoggingType.RED);
        assertEquals(6, baked(slab).size());
        assertCarpetModel(carpetPart(slab), 0, 0.5F, 0, false);
    }

    @Test
    void topSlabTakesThePlainCarpetAndADoubleSlabNone() {
        class_2680 slab = with(class_2246.OAK_SLAB, LoggingType.RED);
        // A slab at class_2771.field_12679 gets the carpet unmoved and culled. At field_12682
        // nothing follows the slab's own quads.
        assertCarpetModel(carpetPart(slab.method_11657(class_2482.field_11501, class_2771.field_12679)), 0, 0, 0, true);
        assertEquals(0, carpetPart(slab.method_11657(class_2482.field_11501, class_2771.field_12682)).size());
    }

    @Test
    void connectingBlocksTakeTheCarpetUnculledOthersAsItIs() {
        assertCarpetModel(carpetPart(with(class_2246.OAK_FENCE, LoggingType.RED)), 0, 0, 0, false);
        assertCarpetModel(carpetPart(with(class_2246.LANTERN, LoggingType.RED)), 0, 0, 0, true);
    }

    // Straight north stairs: four wool cuboids, each moved onto the step: the lower tread up a block,
    // the riser up half a block, the upper tread in place, the back lip a block south.
    @Test
    void bottomStairsStepTheCarpetByFacingAndShape() {
        List<class_777> quads = carpetPart(with(class_2246.OAK_STAIRS, LoggingType.RED));
        // There are four cuboids of five quads each (20 quads), so subList(5i, 5i + 5) is cuboid
        // i. Here s is one pixel, so for example the riser spans z 0.5 to 0.5 + s.
        assertEquals(20, quads.size());
        float s = 1 / 16F;
        float[][] cuboids = {{0, 1, 0, 1, 1 + s, 0.5F}, {0, 0.5F, 0.5F, 1, 1 + s, 0.5F + s},
                {0, 0.5F, 0.5F + s, 1, 0.5F + s, 1}, {0, 0, 1, 1, 0.5F + s, 1 + s}};
        class_1058 wool = sprite(LoggingType.RED);
        for (int i = 0; i < 4; i++) assertArrayEquals(cuboids[i], bounds(quads.subList(5 * i, 5 * i + 5)), 1e-6F);
        for (class_777 q : quads) {
            assertNull(q.cullFace());
            assertEquals(wool, q.sprite());
            // Every u lies within the wool sprite's method_4594 to method_4577 range, so each
            // cuboid is textured from that sprite alone.
            for (int c = 0; c < 8; c += 2) assertTrue(q.uvs()[c] >= wool.method_4594() && q.uvs()[c] <= wool.method_4577());
        }
    }

    @Test
    void offsetPlantsHaveTheirCarpetShiftedBackOntoTheGrid() {
        class_2680 poppy = with(class_2246.POPPY, LoggingType.MOSS);
        // The poppy's model is drawn at a per-position offset, so the carpet quads must be shifted
        // by the negative x and z to stay on the grid. A non-zero x keeps the check from passing
        // trivially.
        class_243 offset = poppy.method_26226(WORLD, POS);
        assertNotEquals(0.0, offset.field_1352);
        assertCarpetModel(carpetPart(poppy), (float) -offset.field_1352, 0, (float) -offset.field_1350, true);
    }

    @Test
    void scaffoldingAndCauldronTakeThreeCarpetPiecesAroundTheirLegs() {
        // Scaffolding's carpet pieces together span the full floor at one pixel high. The cauldron
        // has three five-quad pieces (15 quads), and the second spans x 0.25 to 0.75 and z 0 to
        // 0.25.
        assertArrayEquals(new float[] {0, 0, 0, 1, 1 / 16F, 1}, bounds(carpetPart(with(class_2246.SCAFFOLDING, LoggingType.RED))), 1e-6F);
        List<class_777> cauldron = carpetPart(with(class_2246.field_10593, LoggingType.RED));
        assertEquals(15, cauldron.size());
        assertArrayEquals(new float[] {0.25F, 0, 0, 0.75F, 1 / 16F, 0.25F}, bounds(cauldron.subList(5, 10)), 1e-6F);
    }

    @Test
    void unloggedBlocksDrawOnlyThemselves() {
        for (class_2248 block : List.of(class_2246.OAK_SLAB, class_2246.OAK_STAIRS, class_2246.POPPY, class_2246.OAK_FENCE)) {
            assertEquals(0, carpetPart(block.method_9564()).size(), block.toString());
        }
    }

    // Job 11: each block-entity renderer draws the 24-vertex carpet layer (one pixel high, carpet UVs)
    // after its own drawing (before it for the HEAD injections), and nothing without a carpet.
    interface Renderer {
        void render(class_2586 entity, class_4587 matrices, class_4597 consumers);
    }

    /**
     * head marks renderers whose carpet vertices come before the block's own instead of after
     * them.
     */
    record Case(class_2248 block, Renderer renderer, boolean head) {
    }

    @Test
    void blockEntityRenderersDrawTheCarpetLayer() {
        // Each case wraps one renderer call with partial tick 0, light 15 and
        // class_4608.field_21444, so draw can run it on both the logged and the plain state.
        List<Case> cases = List.of(
                new Case(class_2246.CHEST, (e, m, c) -> new class_826<class_2595>().method_3569((class_2595) e, 0, m, c, 15, class_4608.field_21444), false),
                new Case(class_2246.OAK_SIGN, (e, m, c) -> new class_837().method_23083((class_2625) e, 0, m, c, 15, class_4608.field_21444), false),
                new Case(class_2246.OAK_WALL_SIGN, (e, m, c) -> new class_837().method_23083((class_2625) e, 0, m, c, 15, class_4608.field_21444), false),
                new Case(class_2246.OAK_HANGING_SIGN, (e, m, c) -> new class_7761().method_23083((class_2625) e, 0, m, c, 15, class_4608.field_21444), true),
                new Case(class_2246.WHITE_BANNER, (e, m, c) -> new class_823().method_3546((class_2573) e, 0, m, c, 15, class_4608.field_21444), false),
                new Case(class_2246.SKELETON_SKULL, (e, m, c) -> new class_836().method_3577((class_2631) e, 0, m, c, 15, class_4608.field_21444), false),
                new Case(class_2246.DECORATED_POT, (e, m, c) -> new class_8188().method_49344((class_8172) e, 0, m, c, 15, class_4608.field_21444), true));
        class_1058 wool = sprite(LoggingType.RED);
        for (Case c : cases) {
            List<class_4588.Vertex> carpeted = draw(c, with(c.block(), LoggingType.RED)), plain = draw(c, c.block().method_9564());
            // first is where the 24 carpet vertices must start: 0 for head cases, otherwise right
            // after all the plain vertices. A vertex counts as carpet exactly when its UV lies
            // inside the wool sprite, and such vertices must sit between y 0 and 1/16 with light
            // 15.
            int first = c.head() ? 0 : plain.size();
            assertEquals(plain.size() + 24, carpeted.size(), c.block().toString());
            for (int i = 0; i < carpeted.size(); i++) {
                class_4588.Vertex v = carpeted.get(i);
                boolean carpet = v.u >= wool.method_4594() && v.u <= wool.method_4577() && v.v >= wool.method_4593() && v.v <= wool.method_4575();
                assertEquals(i >= first && i < first + 24, carpet, c.block() + " vertex " + i);
                if (carpet) assertTrue(v.pos.y >= 0 && v.pos.y <= 1 / 16F && v.light == 15);
            }
        }
    }

    static List<class_4588.Vertex> draw(Case c, class_2680 state) {
        // Picks the block entity class from the block: the chest first, then the class_2484,
        // class_2215 and class_8168 cases, with class_2625 for the three signs.
        class_2586 entity = c.block() == class_2246.CHEST ? new class_2595(POS, state)
                : c.block() instanceof class_2484 ? new class_2631(POS, state)
                : c.block() instanceof class_2215 ? new class_2573(POS, state)
                : c.block() instanceof class_8168 ? new class_8172(POS, state) : new class_2625(POS, state);
        class_4587 matrices = new class_4587();
        class_4597.class_4598 consumers = new class_4597.class_4598();
        c.renderer().render(entity, matrices, consumers);
        // method_22911 returning true means the renderer's pushes and pops balanced out. The
        // single buffer means block and carpet drew through one consumer.
        assertTrue(matrices.method_22911(), "matrix stack left unbalanced");
        assertEquals(1, consumers.buffers.size());
        return consumers.buffers.values().iterator().next().vertices;
    }

    // Job 12: the breaking overlay draws the carpet's model instead of the host block's, twice on slabs.
    @Test
    void breakingOverlayDrawsTheCarpetTwiceForSlabs() {
        List<class_4588.Vertex> carpet = overlay(class_2246.field_10536.method_9564());
        List<class_4588.Vertex> slab = overlay(with(class_2246.OAK_SLAB, LoggingType.RED));
        // A logged slab's overlay is the carpet's vertices twice: first in place, then each raised
        // by 0.5. A logged lantern draws exactly the carpet's positions, while the plain lantern
        // draws something else.
        assertEquals(2 * carpet.size(), slab.size());
        for (int i = 0; i < carpet.size(); i++) {
            assertEquals(carpet.get(i).pos, slab.get(i).pos);
            assertEquals(carpet.get(i).pos.add(0, 0.5F, 0, new org.joml.Vector3f()), slab.get(carpet.size() + i).pos);
        }
        assertEquals(positions(carpet), positions(overlay(with(class_2246.LANTERN, LoggingType.RED))));
        assertNotEquals(positions(carpet), positions(overlay(class_2246.LANTERN.method_9564())));
    }

    static List<class_4588.Vertex> overlay(class_2680 state) {
        // method_23071 writes into a fresh consumer, and the stack must be balanced afterwards, as
        // in draw.
        class_4587 matrices = new class_4587();
        class_4588 consumer = new class_4588();
        class_310.method_1551().method_1541().method_23071(state, POS, WORLD, matrices, consumer);
        assertTrue(matrices.method_22911());
        return consumer.vertices;
    }

    static List<org.joml.Vector3f> positions(List<class_4588.Vertex> vertices) {
        // Reduces vertices to their positions, so the lantern comparisons ignore every other
        // vertex field.
        return vertices.stream().map(v -> v.pos).toList();
    }
}
