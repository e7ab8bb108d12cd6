/*
 * Adds a thin carpet slab to sign rendering, drawn after the sign renderer has finished its own
 * work. The hook reads the sign's block state and gets the carpet type from CarpetUtils. For a
 * class_2508 block it draws whenever that type is not NONE; for a class_2551 block it also needs
 * hasCarpet. The slab is a 1 by 1 box one sixteenth tall at the stack's current origin, built from
 * six quads textured with the carpet sprite. A local helper turns the type's texture id into that
 * sprite, and matched stack calls keep the caller's transform intact.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging.RenderingForBERs;

import com.obvalia.carpetlogging.api.CarpetLoggable;
import com.obvalia.carpetlogging.api.CarpetUtils;

import net.minecraft.class_1058;
import net.minecraft.class_1723;
import net.minecraft.class_1921;
import net.minecraft.class_2508;
import net.minecraft.class_2551;
import net.minecraft.class_2625;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_4730;
import net.minecraft.class_837;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Merges into class_837, giving that renderer the helper and the tail hook below.
 */
@Mixin(class_837.class)
public class SignRendererImpl {
    /**
     * Wraps a texture id in a class_4730 built on the fixed class_1723.field_21668, creating a new
     * one on every render; the hook takes its sprite from this.
     */
    @Unique
    private static class_4730 SpriteMap(class_2960 identifier){
        return new class_4730(class_1723.field_21668, identifier);
    }

    /**
     * Runs at TAIL, after the sign's own drawing, so the slab's vertices are appended to whatever
     * the renderer already queued.
     */
    @Inject(at = @At("TAIL"), method = "method_23083")
    public void render(class_2625 signBlockEntity, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, int overlay, CallbackInfo ci) {
        class_2680 blockState = signBlockEntity.method_11010();
        CarpetLoggable.LoggingType type = CarpetUtils.getCarpetType(blockState);
        // Because && binds tighter than ||, hasCarpet is tested only for class_2551 blocks; a
        // class_2508 block always enters, and the later NONE check on type decides whether it
        // draws.
        if(blockState.method_26204() instanceof class_2508 || blockState.method_26204() instanceof class_2551 && CarpetUtils.hasCarpet(blockState)){
            // Matched by the stack call after the vertex block, so the stack is balanced on every
            // path through this branch.
            matrixStack.method_22903();

            // The texture id comes from the type even when it is NONE; the sprite is built either
            // way, and only the vertex emission is skipped in that case.
            class_1058 sprite = SpriteMap(type.getCarpetTexture()).method_24148();
            class_4587.class_4665 entry = matrixStack.method_23760();
            Matrix4f posMatrix = entry.method_23761();
            Matrix3f normalMatrix = entry.method_23762();
            // A null method_45852 value on the sprite means no render layer, so no consumer is
            // requested and nothing is emitted.
            class_4588 vertexConsumer = (sprite.method_45852()) != null ? vertexConsumerProvider.getBuffer(class_1921.method_23572(sprite.method_45852())) : null;
            float minU = sprite.method_4594();
            float minV = sprite.method_4593();
            float maxU = sprite.method_4577();
            float maxV = sprite.method_4575();
            float deltaV = maxV - minV;
            // The side faces use V from sliverV to maxV, the sprite's last sixteenth; with minV 0
            // and maxV 1, sliverV is 0.9375, a strip as tall as the slab itself.
            float sliverV = minV + deltaV * 0.9375f;
            float red = 1.0f;
            float green = 1.0f;
            float blue = 1.0f;
            float alpha = 1.0f;
            // Both a buffer and a real carpet type are required; the stack calls around this block
            // still run when either is missing.
            if (vertexConsumer != null && type != CarpetLoggable.LoggingType.NONE) {
                // Shared height for the upper ring of vertices, one sixteenth of a block.
                float height = 1/16f;
                // Downward-facing bottom quad spanning the full sprite; light is the caller's
                // value, and the overlay is the constant class_4608.field_21444, not the overlay
                // parameter.
                vertexConsumer.method_22918(posMatrix, 0, 0, 0).method_22915(red, green, blue, alpha).method_22913(minU, minV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, -1, 0).method_1344();
                vertexConsumer.method_22918(posMatrix, 1, 0, 0).method_22915(red, green, blue, alpha).method_22913(maxU, minV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, -1, 0).method_1344();
                vertexConsumer.method_22918(posMatrix, 1, 0, 1).method_22915(red, green, blue, alpha).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, -1, 0).method_1344();
                vertexConsumer.method_22918(posMatrix, 0, 0, 1).method_22915(red, green, blue, alpha).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, -1, 0).method_1344();
                // Upward-facing top quad at the slab height, wound opposite to the bottom so each
                // faces outward.
                vertexConsumer.method_22918(posMatrix, 0, height, 1).method_22915(red, green, blue, alpha).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 1, 0).method_1344();
                vertexConsumer.method_22918(posMatrix, 1, height, 1).method_22915(red, green, blue, alpha).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 1, 0).method_1344();
                vertexConsumer.method_22918(posMatrix, 1, height, 0).method_22915(red, green, blue, alpha).method_22913(maxU, minV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 1, 0).method_1344();
                vertexConsumer.method_22918(posMatrix, 0, height, 0).method_22915(red, green, blue, alpha).method_22913(minU, minV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 1, 0).method_1344();
                // Face at z 1; U runs minU to maxU along x, and V goes from maxV at the bottom
                // edge to sliverV at the top edge.
                vertexConsumer.method_22918(posMatrix, 0, 0, 1).method_22915(red, green, blue, alpha).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 0, -1).method_1344();
                vertexConsumer.method_22918(posMatrix, 1, 0, 1).method_22915(red, green, blue, alpha).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 0, -1).method_1344();
                vertexConsumer.method_22918(posMatrix, 1, height, 1).method_22915(red, green, blue, alpha).method_22913(maxU, sliverV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 0, -1).method_1344();
                vertexConsumer.method_22918(posMatrix, 0, height, 1).method_22915(red, green, blue, alpha).method_22913(minU, sliverV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 0, -1).method_1344();
                // Face at z 0, with U reversed relative to the z 1 face so the strip is not
                // mirrored when seen from outside.
                vertexConsumer.method_22918(posMatrix, 1, 0, 0).method_22915(red, green, blue, alpha).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 0, 1).method_1344();
                vertexConsumer.method_22918(posMatrix, 0, 0, 0).method_22915(red, green, blue, alpha).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 0, 1).method_1344();
                vertexConsumer.method_22918(posMatrix, 0, height, 0).method_22915(red, green, blue, alpha).method_22913(maxU, sliverV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 0, 1).method_1344();
                vertexConsumer.method_22918(posMatrix, 1, height, 0).method_22915(red, green, blue, alpha).method_22913(minU, sliverV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 0, 1).method_1344();
                // Face at x 0, spanning z 0 to 1 with the same thin V band.
                vertexConsumer.method_22918(posMatrix, 0, 0, 0).method_22915(red, green, blue, alpha).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 1, 0, 0).method_1344();
                vertexConsumer.method_22918(posMatrix, 0, 0, 1).method_22915(red, green, blue, alpha).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 1, 0, 0).method_1344();
                vertexConsumer.method_22918(posMatrix, 0, height, 1).method_22915(red, green, blue, alpha).method_22913(maxU, sliverV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 1, 0, 0).method_1344();
                vertexConsumer.method_22918(posMatrix, 0, height, 0).method_22915(red, green, blue, alpha).method_22913(minU, sliverV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 1, 0, 0).method_1344();
                // Face at x 1, completing 24 vertices as six quads of four; keeping each group of
                // four together matters since vertices are consumed in order.
                vertexConsumer.method_22918(posMatrix, 1, 0, 1).method_22915(red, green, blue, alpha).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, -1, 0, 0).method_1344();
                vertexConsumer.method_22918(posMatrix, 1, 0, 0).method_22915(red, green, blue, alpha).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, -1, 0, 0).method_1344();
                vertexConsumer.method_22918(posMatrix, 1, height, 0).method_22915(red, green, blue, alpha).method_22913(maxU, sliverV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, -1, 0, 0).method_1344();
                vertexConsumer.method_22918(posMatrix, 1, height, 1).method_22915(red, green, blue, alpha).method_22913(minU, sliverV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, -1, 0, 0).method_1344();
            }

            // Restores the saved stack entry before returning to the renderer's caller.
            matrixStack.method_22909();
        }
    }
}
