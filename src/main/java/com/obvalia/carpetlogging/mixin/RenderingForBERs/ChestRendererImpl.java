/*
 * After the chest renderer finishes drawing a block entity, draws a carpet slab over that block
 * when its state carries a carpet. The state's carpet type picks a texture identifier, which
 * SpriteMap turns into a sprite. The sprite's UV bounds then texture a box one block wide and deep
 * and 1/16 block tall, written as 24 vertices into a buffer chosen from the sprite. Entities whose
 * block is not a class_2281 get nothing extra.
 */
package com.obvalia.carpetlogging.mixin.RenderingForBERs;

import com.obvalia.carpetlogging.api.CarpetLoggable;
import com.obvalia.carpetlogging.api.CarpetUtils;

import net.minecraft.class_1058;
import net.minecraft.class_1723;
import net.minecraft.class_1921;
import net.minecraft.class_2281;
import net.minecraft.class_2586;
import net.minecraft.class_2618;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_4730;
import net.minecraft.class_826;
import net.minecraft.class_827;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_826.class)
public abstract class ChestRendererImpl<T extends class_2586 & class_2618> implements class_827<T> {

    /**
     * Pairs each identifier with the fixed class_1723.field_21668, so every carpet texture
     * resolves through the same kind of class_4730; render calls method_24148 on the result to get
     * the sprite.
     */
    @Unique
    private static class_4730 SpriteMap(class_2960 identifier) {
        return new class_4730(
                class_1723.field_21668, identifier
        );
    }

    /**
     * Injected at TAIL, so it runs after the original method_3569 body and adds to what that body
     * drew, reusing its light value for every vertex.
     */
    @Inject(method = "method_3569", at = @At("TAIL"))
    public void render(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, CallbackInfo info) {
        class_2680 blockState = entity.method_11010();
        CarpetLoggable.LoggingType type = CarpetUtils.getCarpetType(blockState);

        // The type is looked up before this check but is only used once the block is a class_2281
        // that carries a carpet.
        if(!(blockState.method_26204() instanceof class_2281)) {
            return;
        }

        if(CarpetUtils.hasCarpet(blockState)) {
            // Opens a pair that method_22909 closes at the end of this branch; the two must stay
            // balanced even when nothing is drawn.
            matrices.method_22903();

            class_1058 sprite = SpriteMap(type.getCarpetTexture()).method_24148();

            class_4587.class_4665 entry = matrices.method_23760();
            Matrix4f posMatrix = entry.method_23761();
            // When method_45852 returns null, no buffer is requested and the whole box is skipped,
            // though the matrix pair still runs.
            class_4588 consumer = sprite.method_45852() != null ? vertexConsumers.getBuffer(class_1921.method_23572(sprite.method_45852())) : null;
            float minU = sprite.method_4594();   // getMinU
            float minV = sprite.method_4593();   // getMinV
            float maxU = sprite.method_4577();   // getMaxU
            float maxV = sprite.method_4575();   // getMaxV
            // sliverV marks the last sixteenth of the sprite's V range, matching the 0.0625
            // height. For minV 0.25 and maxV 0.5 it is 0.25 + 0.25 * 0.9375 = 0.484375, so side
            // faces sample only V 0.484375 to 0.5 instead of squashing the whole texture.
            float sliverV = (minV + ((maxV - minV) * 0.9375F));
            // White at full alpha, so the sprite's own colours are kept.
            float r = 1F, g = 1F, b = 1F, a = 1F;

            if (consumer != null) {
                // Coordinates are in the entity's local space as given by posMatrix and span one
                // full block on X and Z.
                float x0 = 0F;
                float x1 = 1F;

                float y0 = 0F;
                // one pixel high
                float y1 = 0.0625f;

                float z0 = 0F;
                float z1 = 1F;

                // Bottom face at y0, with direction (0,-1,0). The full UV square is stretched
                // across the block, and every vertex uses field_21444 as overlay along with the
                // injected light.
                consumer.method_22918(posMatrix, x0, y0, z0).method_22915(r, g, b, a).method_22913(minU, minV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, -1, 0);
                consumer.method_22918(posMatrix, x1, y0, z0).method_22915(r, g, b, a).method_22913(maxU, minV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, -1, 0);
                consumer.method_22918(posMatrix, x1, y0, z1).method_22915(r, g, b, a).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, -1, 0);
                consumer.method_22918(posMatrix, x0, y0, z1).method_22915(r, g, b, a).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, -1, 0);

                // Top face at y1, with direction (0,1,0) and the same UV mapping; its corners run
                // in the reverse order of the bottom face.
                consumer.method_22918(posMatrix, x0, y1, z1).method_22915(r, g, b, a).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 1, 0);
                consumer.method_22918(posMatrix, x1, y1, z1).method_22915(r, g, b, a).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 1, 0);
                consumer.method_22918(posMatrix, x1, y1, z0).method_22915(r, g, b, a).method_22913(maxU, minV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 1, 0);
                consumer.method_22918(posMatrix, x0, y1, z0).method_22915(r, g, b, a).method_22913(minU, minV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 1, 0);

                // Four side faces follow, on the planes z = 1, z = 0, x = 0 and x = 1, each with
                // its own fixed direction. Each takes V from maxV at the bottom edge to sliverV at
                // the top.
                consumer.method_22918(posMatrix, x0, y0, z1).method_22915(r, g, b, a).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 0, -1);
                consumer.method_22918(posMatrix, x1, y0, z1).method_22915(r, g, b, a).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 0, -1);
                consumer.method_22918(posMatrix, x1, y1, z1).method_22915(r, g, b, a).method_22913(maxU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 0, -1);
                consumer.method_22918(posMatrix, x0, y1, z1).method_22915(r, g, b, a).method_22913(minU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 0, -1);

                // Plane z = 0: here U runs from minU at x1 to maxU at x0, the reverse of the z = 1
                // face.
                consumer.method_22918(posMatrix, x1, y0, z0).method_22915(r, g, b, a).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 0, 1);
                consumer.method_22918(posMatrix, x0, y0, z0).method_22915(r, g, b, a).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 0, 1);
                consumer.method_22918(posMatrix, x0, y1, z0).method_22915(r, g, b, a).method_22913(maxU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 0, 1);
                consumer.method_22918(posMatrix, x1, y1, z0).method_22915(r, g, b, a).method_22913(minU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 0, 1);

                // Plane x = 0, with U running along Z from z0 to z1.
                consumer.method_22918(posMatrix, x0, y0, z0).method_22915(r, g, b, a).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1, 0, 0);
                consumer.method_22918(posMatrix, x0, y0, z1).method_22915(r, g, b, a).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1, 0, 0);
                consumer.method_22918(posMatrix, x0, y1, z1).method_22915(r, g, b, a).method_22913(maxU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1, 0, 0);
                consumer.method_22918(posMatrix, x0, y1, z0).method_22915(r, g, b, a).method_22913(minU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1, 0, 0);

                // Plane x = 1, with U running the other way, from z1 to z0.
                consumer.method_22918(posMatrix, x1, y0, z1).method_22915(r, g, b, a).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1, 0, 0);
                consumer.method_22918(posMatrix, x1, y0, z0).method_22915(r, g, b, a).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1, 0, 0);
                consumer.method_22918(posMatrix, x1, y1, z0).method_22915(r, g, b, a).method_22913(maxU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1, 0, 0);
                consumer.method_22918(posMatrix, x1, y1, z1).method_22915(r, g, b, a).method_22913(minU, sliverV).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1, 0, 0);
            }

            matrices.method_22909();
        }
    }

}
