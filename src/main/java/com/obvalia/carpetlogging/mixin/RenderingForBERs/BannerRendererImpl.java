/*
 * Adds geometry after class_823's method_3546 runs: when the block entity's state has a class_2215
 * block and CarpetUtils reports a carpet, it draws a box 1/16 high textured with that carpet
 * type's sprite. The type supplies a texture id, SpriteMap wraps it so method_24148 yields a
 * class_1058, and that sprite's UV bounds and method_45852 result drive a vertex consumer from the
 * caller's provider. Every vertex uses the caller's current matrix entry, the incoming light and a
 * constant white, opaque color of 1, 1, 1, 1.
 */
package com.obvalia.carpetlogging.mixin.RenderingForBERs;

import com.obvalia.carpetlogging.api.CarpetLoggable;
import com.obvalia.carpetlogging.api.CarpetUtils;

import net.minecraft.class_1058;
import net.minecraft.class_1723;
import net.minecraft.class_1921;
import net.minecraft.class_2215;
import net.minecraft.class_2573;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_4730;
import net.minecraft.class_823;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_823.class)
public class BannerRendererImpl{

    /**
     * Pairs the given texture id with the constant class_1723.field_21668. Render calls
     * method_24148 on the result to get the sprite whose UV bounds are used below.
     */
    @Unique private static class_4730 SpriteMap(class_2960 spriteId) {
        return new class_4730(class_1723.field_21668, spriteId);
    }
    /**
     * Injected at TAIL, so it runs after the original body with the same arguments and only adds
     * to what was drawn.
     */
    @Inject(method = "method_3546", at=@At("TAIL"))
    public void render(class_2573 bannerBlockEntity, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, int overlay, CallbackInfo ci) {
        class_2680 blockState = bannerBlockEntity.method_11010();
        CarpetLoggable.LoggingType type = CarpetUtils.getCarpetType(blockState);
        // Draws the carpet as a thin slab under a standing banner
        if (blockState.method_26204() instanceof class_2215 && CarpetUtils.hasCarpet(blockState)) {
            // This push is matched by the pop after the drawing, even when no consumer is
            // available, so the caller's stack depth stays balanced.
            matrixStack.method_22903();
            class_1058 sprite = SpriteMap(type.getCarpetTexture()).method_24148();
            class_4587.class_4665 entry = matrixStack.method_23760();
            Matrix4f posMatrix = entry.method_23761();
            // When method_45852 returns null, no buffer is requested and nothing is drawn, though
            // the push and pop still happen.
            class_4588 consumer = sprite.method_45852() != null ? vertexConsumerProvider.getBuffer(class_1921.method_23572(sprite.method_45852())) : null;
            // The four bounds are used as they are for the top and bottom faces, so each of those
            // faces spans the full u0..u1 by v0..v1 range.
            float u0 = sprite.method_4594();
            float v0 = sprite.method_4593();
            float u1 = sprite.method_4577();
            float v1 = sprite.method_4575();
            // middleV lies 15/16 of the way from v0 to v1, so the side faces sample only the last
            // 1/16 of the sprite, matching the height h. For example, v0 = 0.25 and v1 = 0.5 give
            // middleV = 0.25 + 0.25 * 0.9375 = 0.484375.
            float middleV = v0 + (v1 - v0) * 0.9375f;
            float r = 1f;
            float g = 1f;
            float b = 1f;
            float a = 1f;
            if (consumer != null) {
                // h is the slab height in the matrix's unit space: 0.0625 is 1/16 of the 0..1
                // range that x and z span.
                float h = 0.0625f;
                // Bottom face at y = 0 with axis triple (0, -1, 0). Each vertex passes posMatrix
                // with its x, y, z, then the color, a u,v pair, class_4608.field_21444, the light,
                // and entry with the axis triple; the faces that follow repeat this chain with
                // other values.
                consumer.method_22918(posMatrix, 0f, 0f, 0f)
                        .method_22915(r, g, b, a).method_22913(u0, v0)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, 0f, -1f, 0f);
                consumer.method_22918(posMatrix, 1f, 0f, 0f)
                        .method_22915(r, g, b, a).method_22913(u1, v0)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, 0f, -1f, 0f);
                consumer.method_22918(posMatrix, 1f, 0f, 1f)
                        .method_22915(r, g, b, a).method_22913(u1, v1)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, 0f, -1f, 0f);
                consumer.method_22918(posMatrix, 0f, 0f, 1f)
                        .method_22915(r, g, b, a).method_22913(u0, v1)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, 0f, -1f, 0f);
                // Top face at y = h, listed in the reverse winding of the bottom face, with axis
                // triple (0, 1, 0). Each corner takes the same u,v as the corner directly below
                // it.
                consumer.method_22918(posMatrix, 0f, h, 1f)
                        .method_22915(r, g, b, a).method_22913(u0, v1)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, 0f, 1f, 0f);
                consumer.method_22918(posMatrix, 1f, h, 1f)
                        .method_22915(r, g, b, a).method_22913(u1, v1)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, 0f, 1f, 0f);
                consumer.method_22918(posMatrix, 1f, h, 0f)
                        .method_22915(r, g, b, a).method_22913(u1, v0)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, 0f, 1f, 0f);
                consumer.method_22918(posMatrix, 0f, h, 0f)
                        .method_22915(r, g, b, a).method_22913(u0, v0)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, 0f, 1f, 0f);
                // Side at z = 1 with axis triple (0, 0, -1). The bottom edge samples v1 and the
                // top edge middleV, while u runs from u0 to u1 as x goes from 0 to 1.
                consumer.method_22918(posMatrix, 0f, 0f, 1f)
                        .method_22915(r, g, b, a).method_22913(u0, v1)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, 0f, 0f, -1f);
                consumer.method_22918(posMatrix, 1f, 0f, 1f)
                        .method_22915(r, g, b, a).method_22913(u1, v1)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, 0f, 0f, -1f);
                consumer.method_22918(posMatrix, 1f, h, 1f)
                        .method_22915(r, g, b, a).method_22913(u1, middleV)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, 0f, 0f, -1f);
                consumer.method_22918(posMatrix, 0f, h, 1f)
                        .method_22915(r, g, b, a).method_22913(u0, middleV)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, 0f, 0f, -1f);
                // Side at z = 0 with axis triple (0, 0, 1). Here u is mirrored, with u0 at x = 1
                // and u1 at x = 0, again spanning v1 at the bottom to middleV at the top.
                consumer.method_22918(posMatrix, 1f, 0f, 0f)
                        .method_22915(r, g, b, a).method_22913(u0, v1)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, 0f, 0f, 1f);
                consumer.method_22918(posMatrix, 0f, 0f, 0f)
                        .method_22915(r, g, b, a).method_22913(u1, v1)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, 0f, 0f, 1f);
                consumer.method_22918(posMatrix, 0f, h, 0f)
                        .method_22915(r, g, b, a).method_22913(u1, middleV)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, 0f, 0f, 1f);
                consumer.method_22918(posMatrix, 1f, h, 0f)
                        .method_22915(r, g, b, a).method_22913(u0, middleV)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, 0f, 0f, 1f);
                // Side at x = 0 with axis triple (1, 0, 0); u runs from u0 to u1 as z goes from 0
                // to 1.
                consumer.method_22918(posMatrix, 0f, 0f, 0f)
                        .method_22915(r, g, b, a).method_22913(u0, v1)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, 1f, 0f, 0f);
                consumer.method_22918(posMatrix, 0f, 0f, 1f)
                        .method_22915(r, g, b, a).method_22913(u1, v1)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, 1f, 0f, 0f);
                consumer.method_22918(posMatrix, 0f, h, 1f)
                        .method_22915(r, g, b, a).method_22913(u1, middleV)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, 1f, 0f, 0f);
                consumer.method_22918(posMatrix, 0f, h, 0f)
                        .method_22915(r, g, b, a).method_22913(u0, middleV)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, 1f, 0f, 0f);
                // Side at x = 1 with axis triple (-1, 0, 0); u is mirrored, with u0 at z = 1 and
                // u1 at z = 0.
                consumer.method_22918(posMatrix, 1f, 0f, 1f)
                        .method_22915(r, g, b, a).method_22913(u0, v1)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, -1f, 0f, 0f);
                consumer.method_22918(posMatrix, 1f, 0f, 0f)
                        .method_22915(r, g, b, a).method_22913(u1, v1)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, -1f, 0f, 0f);
                consumer.method_22918(posMatrix, 1f, h, 0f)
                        .method_22915(r, g, b, a).method_22913(u1, middleV)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, -1f, 0f, 0f);
                consumer.method_22918(posMatrix, 1f, h, 1f)
                        .method_22915(r, g, b, a).method_22913(u0, middleV)
                        .method_22922(class_4608.field_21444).method_60803(light)
                        .method_60831(entry, -1f, 0f, 0f);
            }
            // Pops the entry pushed above. It sits outside the consumer check so the two calls
            // stay paired.
            matrixStack.method_22909();
        }
    }
}
