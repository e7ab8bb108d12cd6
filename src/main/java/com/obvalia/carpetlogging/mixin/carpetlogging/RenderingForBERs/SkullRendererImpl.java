/*
 * Draws a one-sixteenth-tall textured slab over the whole block footprint after each call to the
 * target class_836 method_3577. The injected render reads the block state from the block entity
 * and asks CarpetUtils for its carpet type. It then picks the sprite that type's texture names and
 * writes six quads straight into a vertex buffer taken from the caller's provider. It works inside
 * the caller's matrix stack, saving it with method_22903 first and restoring it with method_22909
 * last. Quads are written only when the block passes the type test and the carpet type is not
 * NONE.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging.RenderingForBERs;

import com.obvalia.carpetlogging.api.CarpetLoggable;
import com.obvalia.carpetlogging.api.CarpetUtils;

import net.minecraft.class_1058;
import net.minecraft.class_1723;
import net.minecraft.class_1921;
import net.minecraft.class_2484;
import net.minecraft.class_2549;
import net.minecraft.class_2631;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_4730;
import net.minecraft.class_836;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Members below are merged into class_836, so render runs with that renderer's instance and the
 * arguments of the method it hooks.
 */
@Mixin(class_836.class)
public class SkullRendererImpl {

    @Unique
    private static class_4730 SpriteMap(class_2960 identifier) {
        return new class_4730(class_1723.field_21668, identifier);
    }

    /**
     * Injected at TAIL, so the slab is drawn after the target method's own geometry, on every call
     * and with the same arguments; light is passed unchanged to every vertex.
     */
    @Inject(at = @At("TAIL"), method = "method_3577")
    public void render(class_2631 skullBlockEntity, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, int overlay, CallbackInfo ci) {
        class_2680 blockState = skullBlockEntity.method_11010();
        // The type is read before the block test and is used twice: its texture picks the sprite,
        // and a NONE value later stops any quads from being written.
        CarpetLoggable.LoggingType type = CarpetUtils.getCarpetType(blockState);

            // There are two ways in: any state whose block is a class_2484 passes without a carpet
            // check, while a class_2549 passes only when CarpetUtils.hasCarpet is true; any other
            // state leaves without touching the matrix stack.
            if(blockState.method_26204() instanceof class_2484 ||(blockState.method_26204() instanceof class_2549 && CarpetUtils.hasCarpet(blockState))){

                // Paired with method_22909 at the end, and that call sits outside the drawing
                // branch, so the stack stays balanced even when no quad is written.
                matrixStack.method_22903();

                    class_1058 modelSprite = SpriteMap(type.getCarpetTexture()).method_24148();
                    // Position and normal matrices come from the stack's current entry, so the box
                    // coordinates below are in the caller's local space, where 0 to 1 spans one
                    // block.
                    class_4587.class_4665 entry = matrixStack.method_23760();
                    Matrix4f posMatrix = entry.method_23761();
                    Matrix3f normalMatrix = entry.method_23762();
                    // When the sprite's method_45852 gives null there is no buffer, and the check
                    // before drawing then skips every quad; otherwise the layer is built from that
                    // value with class_1921.method_23572.
                    class_4588 buffer = modelSprite.method_45852() != null ? vertexConsumerProvider.getBuffer(class_1921.method_23572(modelSprite.method_45852())) : null;

                    // These are the sprite's bounds inside the atlas, not 0 and 1; each quad maps
                    // its corners onto them.
                    float u0 = modelSprite.method_4594();
                    float u1 = modelSprite.method_4577();
                    float v0 = modelSprite.method_4593();
                    float v1 = modelSprite.method_4575();
                    // Texture row at 15/16 of the sprite height; the side faces map from here to
                    // v1, using only the last sixteenth of the texture to match the one-sixteenth
                    // slab height. For example, with v0 = 0 and v1 = 0.0625, sliverV is about
                    // 0.0586.
                    float sliverV =  v0 + (v1 - v0) * 15 / 16;
                    // The box fills the block in X and Z and is 1/16 tall, so Y runs from 0 to
                    // 0.0625.
                    float startX = 0f;      // X
                    float endX = 1;
                    float startY = 0f;      // Y
                    float endY = 1f / 16f;
                    float startZ = 0f;      // Z
                    float endZ = 1;
                    // White with full alpha, so the texture colour is not tinted.
                    float red = 1f;
                    float green = 1f;
                    float blue = 1f;
                    float alpha = 1f;
                // Quad 1 (bottom)
                if(buffer != null && type != CarpetLoggable.LoggingType.NONE){


                    // Each chained call writes one vertex: position through posMatrix, colour,
                    // texture coordinate, the same overlay constant, the caller's light, and a
                    // normal through normalMatrix, after which method_1344 finishes it. Every run
                    // of four consecutive vertices forms one quad, so vertices must be added or
                    // removed in fours and kept in corner order.
                    buffer.method_22918(posMatrix, startX, startY, startZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u0, v0)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, 0, -1, 0)
                            .method_1344();

                    // The bottom walks the four corners at Y = 0 and maps the whole sprite:
                    // (u0,v0) at the origin, with U growing along X and V along Z.
                    buffer.method_22918(posMatrix, endX, startY, startZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u1, v0)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, 0, -1, 0)
                            .method_1344();

                    buffer.method_22918(posMatrix, endX, startY, endZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u1, v1)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, 0, -1, 0)
                            .method_1344();

                    // This fourth corner closes the bottom quad; dropping it would shift every
                    // later vertex into the wrong quad.
                    buffer.method_22918(posMatrix, startX, startY, endZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u0, v1)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, 0, -1, 0)
                            .method_1344();

                    // Quad 2 (top)
                    buffer.method_22918(posMatrix, startX, endY, endZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u0, v1)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, 0, 1, 0)
                            .method_1344();

                    // The top visits the same corners as the bottom in the opposite direction, at
                    // Y = endY with an upward normal, and still maps the whole sprite.
                    buffer.method_22918(posMatrix, endX, endY, endZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u1, v1)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, 0, 1, 0)
                            .method_1344();

                    buffer.method_22918(posMatrix, endX, endY, startZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u1, v0)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, 0, 1, 0)
                            .method_1344();

                    // The last top vertex returns to the origin corner with (u0,v0), which matches
                    // the bottom's mapping corner for corner.
                    buffer.method_22918(posMatrix, startX, endY, startZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u0, v0)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, 0, 1, 0)
                            .method_1344();

                    // Quad 3 (side face at Z = endZ)
                    buffer.method_22918(posMatrix, startX, startY, endZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u0, v1)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, 0, 0, -1)
                            .method_1344();

                    // The side quads take only the u range and sliverV..v1 from the sprite; the top
                    // and bottom take the whole sprite.
                    buffer.method_22918(posMatrix, endX, startY, endZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u1, v1)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, 0, 0, -1)
                            .method_1344();

                    // The upper corners of each side take sliverV and the lower corners v1, so
                    // only the strip between them is stretched over the 1/16 height.
                    buffer.method_22918(posMatrix, endX, endY, endZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u1, sliverV)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, 0, 0, -1)
                            .method_1344();

                    buffer.method_22918(posMatrix, startX, endY, endZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u0, sliverV)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, 0, 0, -1)
                            .method_1344();

                    // Quad 4 (side face at Z = startZ)
                    buffer.method_22918(posMatrix, endX, startY, startZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u0, v1)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, 0, 0, 1)
                            .method_1344();

                    // On this face u1 sits at startX and u0 at endX, the reverse of the face at
                    // endZ, so U runs the opposite way across X.
                    buffer.method_22918(posMatrix, startX, startY, startZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u1, v1)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, 0, 0, 1)
                            .method_1344();

                    buffer.method_22918(posMatrix, startX, endY, startZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u1, sliverV)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, 0, 0, 1)
                            .method_1344();

                    // This closes the face at startZ; its normal points toward +Z, the opposite
                    // sign of the face at endZ.
                    buffer.method_22918(posMatrix, endX, endY, startZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u0, sliverV)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, 0, 0, 1)
                            .method_1344();

                    // Quad 5 (West face - X=0)
                    buffer.method_22918(posMatrix, startX, startY, startZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u0, v1)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, 1, 0, 0)
                            .method_1344();

                    // The west face lies in X = startX, with U running along Z from u0 at startZ
                    // to u1 at endZ.
                    buffer.method_22918(posMatrix, startX, startY, endZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u1, v1)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, 1, 0, 0)
                            .method_1344();

                    buffer.method_22918(posMatrix, startX, endY, endZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u1, sliverV)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, 1, 0, 0)
                            .method_1344();

                    buffer.method_22918(posMatrix, startX, endY, startZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u0, sliverV)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, 1, 0, 0)
                            .method_1344();

                    // Quad 6 (East face - X=1)
                    buffer.method_22918(posMatrix, endX, startY, endZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u0, v1)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, -1, 0, 0)
                            .method_1344();

                    // The east face lies in X = endX, with U running along Z from u0 at endZ to u1
                    // at startZ, opposite to the west face.
                    buffer.method_22918(posMatrix, endX, startY, startZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u1, v1)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, -1, 0, 0)
                            .method_1344();

                    buffer.method_22918(posMatrix, endX, endY, startZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u1, sliverV)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, -1, 0, 0)
                            .method_1344();

                    // This final vertex completes the sixth quad, so the buffer gets 24 vertices
                    // whenever drawing happens.
                    buffer.method_22918(posMatrix, endX, endY, endZ)
                            .method_22915(red, green, blue, alpha)
                            .method_22913(u0, sliverV)
                            .method_22922(class_4608.field_21444)
                            .method_22916(light)
                            .method_23763(normalMatrix, -1, 0, 0)
                            .method_1344();
                }


                // This restores the entry saved at method_22903, so the caller's later draws are
                // not affected; it must stay paired with that call whenever the outer test passes.
                matrixStack.method_22909();

            }



    }
}
