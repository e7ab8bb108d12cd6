/*
 * Draws a block's own model and, when CarpetUtils.hasCarpet accepts the state, adds carpet
 * geometry through the Fabric renderer API. emitBlockQuads first forwards the wrapped model. It
 * then picks a path by the block's class: re-emit the carpet block's model unchanged, re-emit it
 * under a pushed quad transform, or build thin boxes from the carpet texture with emitCuboid and
 * emitOffsetCarpetCuboid. A pushed transform acts on every quad emitted after it, so each
 * pushTransform here is matched by a popTransform before emitBlockQuads returns.
 */
package com.obvalia.carpetlogging.model;

import com.obvalia.carpetlogging.api.CarpetLoggable;
import com.obvalia.carpetlogging.api.CarpetUtils;

import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.model.ForwardingBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1723;
import net.minecraft.class_1920;
import net.minecraft.class_2202;
import net.minecraft.class_2211;
import net.minecraft.class_2261;
import net.minecraft.class_2275;
import net.minecraft.class_2310;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2760;
import net.minecraft.class_2771;
import net.minecraft.class_2778;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3736;
import net.minecraft.class_4730;
import net.minecraft.class_5819;

import org.joml.Vector3f;

/**
 * Wraps another class_1087 and adds quads around it at block-render time. It is marked client-only
 * because it uses render-side types.
 */
@Environment(EnvType.CLIENT)
public class CarpetLoggingModel extends ForwardingBakedModel {

    /**
     * The model is kept in the wrapped field inherited from ForwardingBakedModel. emitBlockQuads
     * hands that model to the fallback consumer before anything else.
     */
    public CarpetLoggingModel(class_1087 wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Returning false tells a Fabric renderer to call emitBlockQuads for this model instead of
     * reading its quads the vanilla way. Without it, none of the carpet geometry below would be
     * produced.
     */
    @Override
    public boolean isVanillaAdapter() {
        return false;
    }

    /**
     * Builds a sprite reference in the atlas named by class_1723.field_21668 for the given texture
     * id; the scaffolding, cauldron and stair branches turn it into a sprite for hand-built
     * cuboids.
     */
    public static class_4730 SpriteMap(class_2960 identifier) {
        return new class_4730(class_1723.field_21668, identifier);
    }

    /**
     * Called once per block position while the chunk is built. All output goes through context,
     * either as whole models via fallbackConsumer or as quads from the context's emitter.
     */
    @Override
    public void emitBlockQuads(class_1920 world, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {
        // This runs before any transform is pushed, so the block's own quads are never lifted,
        // shifted or stripped of culling by the carpet branches.
        context.fallbackConsumer().accept(wrapped);

        // type and the carpet model below are resolved before the hasCarpet test, so they are
        // looked up for every state this model renders.
        CarpetLoggable.LoggingType type = CarpetUtils.getCarpetType(state);

        // method_9564 gives a single state of the carpet block. That state is only used to pick
        // which model to draw.
        class_2680 carpetState = type.getCarpetBlock().method_9564();

        class_1087 carpetModel = class_310.method_1551().method_1541().method_3349(carpetState);

        // When this test fails, only the wrapped model is drawn. Every carpet branch below lies
        // inside it.
        if(CarpetUtils.hasCarpet(state)) {
            // The class checks run in this order and only the first match is used. A state that is
            // both class_2482 and some later class never reaches the later branch.
            if(state.method_26204() instanceof class_2482) {
                class_2771 slabType = state.method_11654(class_2482.field_11501);

                // For field_12681 the whole carpet model is raised half a block. Each vertex's y
                // grows by 0.5, so a vertex at y 0.0 ends at 0.5. Any cull face on those quads
                // would still hide them when the matching neighbour side is covered, even though
                // they no longer sit on that side, so the cull face is cleared first.
                if(slabType == class_2771.field_12681) {
                    context.pushTransform(quad -> {
                        quad.cullFace(null);
                        for(int i = 0; i < 4; i++) {
                            quad.pos(i, quad.x(i), quad.y(i) + 0.5f, quad.z(i));
                        }
                        return true;
                    });
                    context.fallbackConsumer().accept(carpetModel);
                    // Popped straight away so that no later quad of this block is lifted.
                    context.popTransform();
                } else if(slabType == class_2771.field_12679) {
                    context.fallbackConsumer().accept(carpetModel);
                }
            } else if(state.method_26204() instanceof class_2310) {
                context.pushTransform(quad -> {
                    quad.cullFace(null);
                    return true;
                });
                context.fallbackConsumer().accept(carpetModel);
                context.popTransform();
            } else if(!(state.method_26204() instanceof class_2261) && !(state.method_26204() instanceof class_2211) && !(state.method_26204() instanceof class_2202)) {
                // class_3736 gets three flat boxes from the carpet texture instead of the carpet
                // model. With legSize 0.0625 they span y 0 to 0.0625. One box runs x 0..1 over z
                // 0.125..0.875, and two boxes run x 0.125..0.875 over z 0..0.125 and z 0.875..1.
                // Together they leave the four 0.125 by 0.125 corner squares uncovered.
                if(state.method_26204() instanceof class_3736) {
                    // method_24148 resolves the sprite reference from SpriteMap to the class_1058
                    // that emitCuboid bakes onto each square.
                    class_1058 carpetSprite = SpriteMap(type.getCarpetTexture()).method_24148();

                    // One sixteenth of a block, 0.0625. It serves both as the carpet thickness and
                    // as the unit for the uncovered margins.
                    float legSize = 1.0f / 16.0f;

                    // The boxes touch the block's edges, so culling is cleared to keep their faces
                    // from being dropped when a neighbour covers that side.
                    context.pushTransform(quad -> {
                        quad.cullFace(null);
                        return true;
                    });
                    emitCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f + 2.0f * legSize, 1.0f, legSize, 1.0f - 2.0f * legSize);
                    emitCuboid(context, carpetSprite, 0.0f + 2.0f * legSize, 0.0f, 0.0f, 1.0f - 2.0f * legSize, legSize, 0.0f + 2.0f * legSize);
                    emitCuboid(context, carpetSprite, 0.0f + 2.0f * legSize, 0.0f, 1.0f - 2.0f * legSize, 1.0f - 2.0f * legSize, legSize, 1.0f);
                    context.popTransform();
                } else if(state.method_26204() instanceof class_2275) {
                    class_1058 carpetSprite = SpriteMap(type.getCarpetTexture()).method_24148();
                    float legSize = 1.0f / 16.0f;

                    context.pushTransform(quad -> {
                        quad.cullFace(null);
                        return true;
                    });
                    emitCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f + 4.0f * legSize, 1.0f, legSize, 1.0f - 4.0f * legSize);
                    emitCuboid(context, carpetSprite, 0.0f + 4.0f * legSize, 0.0f, 0.0f, 1.0f - 4.0f * legSize, legSize, 0.0f + 4.0f * legSize);
                    emitCuboid(context, carpetSprite, 0.0f + 4.0f * legSize, 0.0f, 1.0f - 4.0f * legSize, 1.0f - 4.0f * legSize, legSize, 1.0f);
                    context.popTransform();
                } else if(state.method_26204() instanceof class_2510 && state.method_11654(class_2510.field_11572) == class_2760.field_12617) {
                    // facing picks one of four piece lists and shape picks the group, so each
                    // shape and facing pair emits a fixed list of boxes.
                    class_2350 facing = state.method_11654(class_2741.field_12481);
                    class_2778 shape = state.method_11654(class_2510.field_11565);
                    class_1058 carpetSprite = SpriteMap(type.getCarpetTexture()).method_24148();
                    // This transform stays pushed through every shape branch below and is popped
                    // after the last one.
                    context.pushTransform(quad -> {
                        quad.cullFace(null);
                        return true;
                    });
                    float legSize = 1.0f / 16.0f;
                    // The shape checks are separate ifs, not else-ifs. Each facing switch handles
                    // four facing values; any other value emits nothing, and the pop after the last
                    // shape branch still runs.
                    if(shape == class_2778.field_12710) {
                        switch(facing) {
                            case field_11043 -> {
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, 1.0f, legSize, 0.5f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f, 1.0f, 0.5f + legSize, 0.5f + legSize, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.5f, 0.5f + legSize, 1.0f, 0.5f + legSize, 1.0f, 0.0f, 0.0f, 0.0f);
                                // This piece is pushed one full block along z. Its mirror in the
                                // opposite case, field_11035, uses -1.0.
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, 1.0f, 0.5f + legSize, legSize, 0.0f, 0.0f, 1.0f);
                            }
                            // Mirror of the field_11043 list along z. The raised half is z 0.5..1,
                            // the sheet sits at z 0.4375..0.5, and the outside piece moves from z
                            // 0.9375 back by one block to z -0.0625..0.
                            case field_11035 -> {
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f, 1.0f, legSize, 1.0f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f - legSize, 1.0f, 0.5f + legSize, 0.5f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.5f, 0.0f, 1.0f, 0.5f + legSize, 0.5f - legSize, 0.0f, 0.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 1.0f - legSize, 1.0f, 0.5f + legSize, 1.0f, 0.0f, 0.0f, -1.0f);
                            }
                            // Same pieces turned onto the x axis. The raised layer covers x
                            // 0..0.5, the low layer covers x 0.5625..1, and the outside sheet
                            // moves to x 1..1.0625.
                            case field_11039 -> {
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, 0.5f, legSize, 1.0f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.0f, 0.5f + legSize, 0.5f + legSize, 1.0f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f + legSize, 0.5f, 0.0f, 1.0f, 0.5f + legSize, 1.0f, 0.0f, 0.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, legSize, 0.5f + legSize, 1.0f, 1.0f, 0.0f, 0.0f);
                            }
                            // Mirror of field_11039. The raised layer covers x 0.5..1, and the
                            // outside sheet starts at x 0.9375 and is moved by -1 to x -0.0625..0.
                            case field_11034 -> {
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.0f, 1.0f, legSize, 1.0f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f - legSize, 0.0f, 0.0f, 0.5f, 0.5f + legSize, 1.0f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.5f, 0.0f, 0.5f - legSize, 0.5f + legSize, 1.0f, 0.0f, 0.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 1.0f - legSize, 0.0f, 0.0f, 1.0f, 0.5f + legSize, 1.0f, -1.0f, 0.0f, 0.0f);
                            }
                        }
                    }

                    // Five pieces and no piece outside the block. For field_11043, three quarters
                    // of the area sit at height 1: z 0..0.5 across the full width plus x 0..0.5
                    // over z 0.5..1. The last quarter, x 0.5..1 by z 0.5..1, is a layer at height
                    // 0.5 edged by two upright sheets at z 0.5 and x 0.5.
                    if(shape == class_2778.field_12712) {
                        switch(facing) {
                            case field_11043 -> {
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, 1.0f, legSize, 0.5f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f, 0.5f, legSize, 1.0f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.5f, 1.0f, 0.5f + legSize, 0.5f + legSize, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.5f, 0.5f + legSize, 0.5f + legSize, 1.0f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.5f, 0.5f, 1.0f, 0.5f + legSize, 1.0f, 0.0f, 0.0f, 0.0f);
                            }
                            // Raised area is z 0.5..1 across the full width plus x 0.5..1 over z
                            // 0..0.5. The low quarter is x 0..0.5 by z 0..0.5, walled by sheets at
                            // z 0.4375 and x 0.4375.
                            case field_11035 -> {
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f, 1.0f, legSize, 1.0f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.0f, 1.0f, legSize, 0.5f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f - legSize, 0.5f, 0.5f + legSize, 0.5f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f - legSize, 0.0f, 0.0f, 0.5f, 0.5f + legSize, 0.5f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.5f, 0.0f, 0.5f, 0.5f + legSize, 0.5f, 0.0f, 0.0f, 0.0f);
                            }
                            case field_11039 -> {
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, 0.5f, legSize, 1.0f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.5f, 1.0f, legSize, 1.0f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.0f, 0.5f + legSize, 0.5f + legSize, 0.5f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.5f - legSize, 1.0f, 0.5f + legSize, 0.5f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.5f, 0.0f, 1.0f, 0.5f + legSize, 0.5f, 0.0f, 0.0f, 0.0f);
                            }
                            case field_11034 -> {
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.0f, 1.0f, legSize, 1.0f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, 0.5f, legSize, 0.5f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f - legSize, 0.0f, 0.5f, 0.5f, 0.5f + legSize, 1.0f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f, 0.5f, 0.5f + legSize, 0.5f + legSize, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.5f, 0.5f, 0.5f, 0.5f + legSize, 1.0f, 0.0f, 0.0f, 0.0f);
                            }
                        }
                    }
                    // Each facing here emits exactly the piece list of a field_12712 case:
                    // field_11043 matches its field_11034, field_11035 its field_11039,
                    // field_11039 its field_11043, and field_11034 its field_11035. An edit to one
                    // list changes what both shape and facing pairs show only if both lists are
                    // edited.
                    if(shape == class_2778.field_12713) {
                        switch(facing) {
                            case field_11043 -> {
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.0f, 1.0f, legSize, 1.0f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, 0.5f, legSize, 0.5f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f - legSize, 0.0f, 0.5f, 0.5f, 0.5f + legSize, 1.0f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f, 0.5f, 0.5f + legSize, 0.5f + legSize, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.5f, 0.5f, 0.5f, 0.5f + legSize, 1.0f, 0.0f, 0.0f, 0.0f);
                            }
                            case field_11035 -> {
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, 0.5f, legSize, 1.0f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.5f, 1.0f, legSize, 1.0f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.0f, 0.5f + legSize, 0.5f + legSize, 0.5f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.5f - legSize, 1.0f, 0.5f + legSize, 0.5f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.5f, 0.0f, 1.0f, 0.5f + legSize, 0.5f, 0.0f, 0.0f, 0.0f);
                            }
                            case field_11039 -> {
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, 1.0f, legSize, 0.5f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f, 0.5f, legSize, 1.0f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.5f, 1.0f, 0.5f + legSize, 0.5f + legSize, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.5f, 0.5f + legSize, 0.5f + legSize, 1.0f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.5f, 0.5f, 1.0f, 0.5f + legSize, 1.0f, 0.0f, 0.0f, 0.0f);
                            }
                            case field_11034 -> {
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f, 1.0f, legSize, 1.0f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.0f, 1.0f, legSize, 0.5f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f - legSize, 0.5f, 0.5f + legSize, 0.5f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f - legSize, 0.0f, 0.0f, 0.5f, 0.5f + legSize, 0.5f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.5f, 0.0f, 0.5f, 0.5f + legSize, 0.5f, 0.0f, 0.0f, 0.0f);
                            }
                        }
                    }
                    // Eight pieces. Only one quarter sits at height 1; for field_11043 it is x
                    // 0..0.5 by z 0..0.5. The rest forms an L-shaped layer at height 0.5, edged by
                    // two upright sheets along the raised quarter. Three more sheets, 0.5625 tall,
                    // are moved past the block's edges along z, along x, and at the corner where
                    // both meet.
                    if(shape == class_2778.field_12708) {
                        switch(facing) {
                            case field_11043 -> {
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, 0.5f, legSize, 0.5f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f + legSize, 1.0f, legSize, 1.0f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f + legSize, 0.0f, 0.0f, 1.0f, legSize, 0.5f + legSize, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f, 0.5f + legSize, 0.5f + legSize, 0.5f + legSize, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.0f, 0.5f + legSize, 0.5f + legSize, 0.5f, 0.0f, 0.5f, 0.0f);
                                // tz 1.0 moves this sheet from z 0..0.0625 to z 1..1.0625, outside
                                // the block's 0..1 range. The next piece uses both tx and tz to
                                // fill the corner at x 1..1.0625, z 1..1.0625.
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, 1.0f, 0.5f + legSize, legSize, 0.0f, 0.0f, 1.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, legSize, 0.5f + legSize, legSize, 1.0f, 0.0f, 1.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, legSize, 0.5f + legSize, 1.0f, 1.0f, 0.0f, 0.0f);
                            }
                            case field_11035 -> {
                                // Raised quarter is x 0.5..1 by z 0.5..1, so the outside sheets
                                // use -1.0 offsets to land before x 0 and z 0. The corner piece
                                // starts at x 0.9375, z 0.9375 and ends at -0.0625..0 on both
                                // axes.
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.5f, 1.0f, legSize, 1.0f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, 1.0f, legSize, 0.5f - legSize, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f - legSize, 0.5f - legSize, legSize, 1.0f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f - legSize, 0.0f, 0.5f - legSize, 1.0f, 0.5f + legSize, 0.5f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f - legSize, 0.0f, 0.5f, 0.5f, 0.5f + legSize, 1.0f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 1.0f - legSize, 1.0f, 0.5f + legSize, 1.0f, 0.0f, 0.0f, -1.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 1.0f - legSize, 0.0f, 1.0f - legSize, 1.0f, 0.5f + legSize, 1.0f, -1.0f, 0.0f, -1.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 1.0f - legSize, 0.0f, 0.0f, 1.0f, 0.5f + legSize, 1.0f, -1.0f, 0.0f, 0.0f);
                            }
                            case field_11039 -> {
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f, 0.5f, legSize, 1.0f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, 1.0f, legSize, 0.5f - legSize, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f + legSize, 0.0f, 0.5f - legSize, 1.0f, legSize, 1.0f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f - legSize, 0.5f + legSize, 0.5f + legSize, 0.5f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.5f, 0.5f + legSize, 0.5f + legSize, 1.0f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 1.0f - legSize, 1.0f, 0.5f + legSize, 1.0f, 0.0f, 0.0f, -1.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 1.0f - legSize, legSize, 0.5f + legSize, 1.0f, 1.0f, 0.0f, -1.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, legSize, 0.5f + legSize, 1.0f, 1.0f, 0.0f, 0.0f);
                            }
                            case field_11034 -> {
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.0f, 1.0f, legSize, 0.5f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f + legSize, 1.0f, legSize, 1.0f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, 0.5f - legSize, legSize, 0.5f + legSize, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f - legSize, 0.0f, 0.5f, 1.0f, 0.5f + legSize, 0.5f + legSize, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f - legSize, 0.0f, 0.0f, 0.5f, 0.5f + legSize, 0.5f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, 1.0f, 0.5f + legSize, legSize, 0.0f, 0.0f, 1.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 1.0f - legSize, 0.0f, 0.0f, 1.0f, 0.5f + legSize, legSize, -1.0f, 0.0f, 1.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 1.0f - legSize, 0.0f, 0.0f, 1.0f, 0.5f + legSize, 1.0f, -1.0f, 0.0f, 0.0f);
                            }
                        }
                    }
                    // Each facing reuses a field_12708 piece list: field_11043 matches its
                    // field_11034, field_11035 its field_11039, field_11039 its field_11043, and
                    // field_11034 its field_11035.
                    if(shape == class_2778.field_12709) {
                        switch(facing) {
                            case field_11043 -> {
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.0f, 1.0f, legSize, 0.5f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f + legSize, 1.0f, legSize, 1.0f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, 0.5f - legSize, legSize, 0.5f + legSize, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f - legSize, 0.0f, 0.5f, 1.0f, 0.5f + legSize, 0.5f + legSize, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f - legSize, 0.0f, 0.0f, 0.5f, 0.5f + legSize, 0.5f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, 1.0f, 0.5f + legSize, legSize, 0.0f, 0.0f, 1.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 1.0f - legSize, 0.0f, 0.0f, 1.0f, 0.5f + legSize, legSize, -1.0f, 0.0f, 1.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 1.0f - legSize, 0.0f, 0.0f, 1.0f, 0.5f + legSize, 1.0f, -1.0f, 0.0f, 0.0f);
                            }
                            case field_11035 -> {
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f, 0.5f, legSize, 1.0f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, 1.0f, legSize, 0.5f - legSize, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f + legSize, 0.0f, 0.5f - legSize, 1.0f, legSize, 1.0f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f - legSize, 0.5f + legSize, 0.5f + legSize, 0.5f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.5f, 0.5f + legSize, 0.5f + legSize, 1.0f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 1.0f - legSize, 1.0f, 0.5f + legSize, 1.0f, 0.0f, 0.0f, -1.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 1.0f - legSize, legSize, 0.5f + legSize, 1.0f, 1.0f, 0.0f, -1.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, legSize, 0.5f + legSize, 1.0f, 1.0f, 0.0f, 0.0f);
                            }
                            case field_11039 -> {
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, 0.5f, legSize, 0.5f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f + legSize, 1.0f, legSize, 1.0f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f + legSize, 0.0f, 0.0f, 1.0f, legSize, 0.5f + legSize, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f, 0.5f + legSize, 0.5f + legSize, 0.5f + legSize, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.0f, 0.5f + legSize, 0.5f + legSize, 0.5f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, 1.0f, 0.5f + legSize, legSize, 0.0f, 0.0f, 1.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, legSize, 0.5f + legSize, legSize, 1.0f, 0.0f, 1.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, legSize, 0.5f + legSize, 1.0f, 1.0f, 0.0f, 0.0f);
                            }
                            case field_11034 -> {
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f, 0.0f, 0.5f, 1.0f, legSize, 1.0f, 0.0f, 1.0f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.0f, 1.0f, legSize, 0.5f - legSize, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 0.5f - legSize, 0.5f - legSize, legSize, 1.0f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f - legSize, 0.0f, 0.5f - legSize, 1.0f, 0.5f + legSize, 0.5f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.5f - legSize, 0.0f, 0.5f, 0.5f, 0.5f + legSize, 1.0f, 0.0f, 0.5f, 0.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 0.0f, 0.0f, 1.0f - legSize, 1.0f, 0.5f + legSize, 1.0f, 0.0f, 0.0f, -1.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 1.0f - legSize, 0.0f, 1.0f - legSize, 1.0f, 0.5f + legSize, 1.0f, -1.0f, 0.0f, -1.0f);
                                emitOffsetCarpetCuboid(context, carpetSprite, 1.0f - legSize, 0.0f, 0.0f, 1.0f, 0.5f + legSize, 1.0f, -1.0f, 0.0f, 0.0f);
                            }
                        }
                    }
                    // Pops the culling transform pushed before the shape branches. This is the only
                    // pop for that push.
                    context.popTransform();
                } else {
                    // Any other block with a carpet, including class_2510 states that fail the
                    // field_11572 test, gets the carpet model with no transform.
                    context.fallbackConsumer().accept(carpetModel);
                }
            } else {
                // Undo the block's model offset so the carpet stays aligned to the block grid
                class_243 offset = state.method_26226(world, pos);
                // The vector is negated once here so the transform only adds. For example, an
                // offset of (0.25, 0, -0.1) gives dx -0.25, dy 0 and dz 0.1.
                float dx = (float) -offset.field_1352;
                float dy = (float) -offset.field_1351;
                float dz = (float) -offset.field_1350;

                // Unlike the other transformed branches, this one leaves each quad's cull face as
                // the carpet model gives it.
                context.pushTransform(quad -> {
                    for(int i = 0; i < 4; i++) {
                        // With a null target, copyPos returns a new vector, so each vertex is
                        // read, shifted and written back without sharing a buffer.
                        Vector3f pos1 = quad.copyPos(i, null);
                        pos1.add(dx, dy, dz);
                        quad.pos(i, pos1);
                    }
                    return true;
                });
                context.fallbackConsumer().accept(carpetModel);
                context.popTransform();
            }
        }
    }

    /**
     * Emits one box like emitCuboid and moves all its quads by (tx, ty, tz). Offsets of ±1 place
     * the box in the neighbouring block's space. Any transform already pushed by the caller, such
     * as cleared culling, still applies on top.
     */
    private void emitOffsetCarpetCuboid(RenderContext context, class_1058 sprite, float x1, float y1, float z1, float x2, float y2, float z2, float tx, float ty, float tz) {
        // A zero offset skips the push, so the common unshifted pieces add no work to the
        // transform stack.
        if(tx != 0.0f || ty != 0.0f || tz != 0.0f) {
            context.pushTransform(quad -> {
                for(int i = 0; i < 4; i++) {
                    quad.pos(i, quad.x(i) + tx, quad.y(i) + ty, quad.z(i) + tz);
                }
                return true;
            });
        }

        emitCuboid(context, sprite, x1, y1, z1, x2, y2, z2);

        // This test must stay identical to the one before emitCuboid. The pop only balances the
        // push if both are decided the same way, and an unmatched push or pop would move or leave
        // in place a transform for every later quad of the block.
        if(tx != 0.0f || ty != 0.0f || tz != 0.0f) {
            context.popTransform();
        }
    }

    /**
     * Emits five squares for the box from (x1, y1, z1) to (x2, y2, z2), each filled with sprite.
     * No square takes y1 as its depth, so y1 only sets the lower edge of the four side squares.
     */
    private void emitCuboid(RenderContext context, class_1058 sprite, float x1, float y1, float z1, float x2, float y2, float z2) {
        // One emitter is reused for all five squares. emit() sends the current quad and resets the
        // emitter, so each chain starts from an empty quad.
        QuadEmitter emitter = context.getEmitter();

        // square takes left, bottom, right, top and a depth measured inward from the named face,
        // as seen from outside it. Box bounds therefore appear as 1 - v wherever that face counts
        // from the opposite side. With y2 = 0.0625 this square's depth is 0.9375.
        emitter.square(class_2350.field_11036, x1, 1.0f - z2, x2, 1.0f - z1, 1.0f - y2)
                .spriteBake(sprite, MutableQuadView.BAKE_LOCK_UV)
                .color(-1, -1, -1, -1)
                .emit();

        // Passing 1 - x2 as left and 1 - x1 as right mirrors the x range for this face's
        // viewpoint. The depth is z1 directly.
        emitter.square(class_2350.field_11043, 1.0f - x2, y1, 1.0f - x1, y2, z1)
                .spriteBake(sprite, MutableQuadView.BAKE_LOCK_UV)
                .color(-1, -1, -1, -1)
                .emit();

        emitter.square(class_2350.field_11035, x1, y1, x2, y2, 1.0f - z2)
                .spriteBake(sprite, MutableQuadView.BAKE_LOCK_UV)
                .color(-1, -1, -1, -1)
                .emit();

        // For this face the z bounds are mirrored into left and right, and 1 - x2 serves as depth,
        // so x2 sets where this side of the box lies.
        emitter.square(class_2350.field_11034, 1.0f - z2, y1, 1.0f - z1, y2, 1.0f - x2)
                .spriteBake(sprite, MutableQuadView.BAKE_LOCK_UV)
                .color(-1, -1, -1, -1)
                .emit();

        // Here z1 and z2 go in unmirrored and x1 is the depth as given. This is the only square
        // whose depth comes from x1.
        emitter.square(class_2350.field_11039, z1, y1, z2, y2, x1)
                .spriteBake(sprite, MutableQuadView.BAKE_LOCK_UV)
                .color(-1, -1, -1, -1)
                .emit();
    }
}
