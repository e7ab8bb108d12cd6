/*
 * Draws a thin carpet slab into the decorated-pot renderer's output whenever the pot's block state
 * reports a carpet. The injected render hook reads the block state, asks CarpetUtils for the
 * carpet type and whether a carpet is present, and builds the carpet sprite from that type's
 * texture id. It then emits six four-vertex quads forming a full-width box one sixteenth of a
 * block tall at the local origin. The matrix stack is entered and left in matching calls around
 * this, so the caller's transform is unchanged afterwards.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging.RenderingForBERs;

import com.obvalia.carpetlogging.api.CarpetLoggable;
import com.obvalia.carpetlogging.api.CarpetUtils;

import net.minecraft.class_1058;
import net.minecraft.class_1723;
import net.minecraft.class_1921;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_4730;
import net.minecraft.class_8168;
import net.minecraft.class_8172;
import net.minecraft.class_8188;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Merges into class_8188, so the static helper and the hook below run as part of that renderer.
 */
@Mixin(class_8188.class)
public class DecoPotRendererImpl {
    /**
     * Builds a class_4730 pairing the fixed class_1723.field_21668 with the given texture id, and
     * is called once per render; method_24148 on the result then yields the sprite whose UV bounds
     * are used below.
     */
    @Unique
    private static class_4730 SpriteMap(class_2960 identifier){
        return new class_4730(class_1723.field_21668, identifier);
    }

    /**
     * Injected at HEAD, so the carpet vertices are queued before the renderer's own body runs for
     * this pot, and drawing continues normally afterwards because the callback is never cancelled.
     */
    @Inject(at = @At("HEAD"), method = "method_49344")
    public void render(class_8172 decoratedPotBlockEntity, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, int overlay, CallbackInfo ci) {
        class_2680 blockState = decoratedPotBlockEntity.method_11010();
        // The type is read before the block check and used only for its carpet texture; this
        // renderer does not compare it with LoggingType.NONE and relies on hasCarpet alone.
        CarpetLoggable.LoggingType type = CarpetUtils.getCarpetType(blockState);
        if(blockState.method_26204() instanceof class_8168) {
            if (CarpetUtils.hasCarpet(blockState)) {
                // Paired with the matching stack call at the end; both sit inside the hasCarpet
                // branch, so the stack stays balanced even when no buffer is found.
                matrixStack.method_22903();

                class_1058 sprite = SpriteMap(type.getCarpetTexture()).method_24148();
                class_4587.class_4665 entry = matrixStack.method_23760();
                Matrix4f posMatrix = entry.method_23761();
                Matrix3f normalMatrix = entry.method_23762();
                // The render layer comes from the sprite's method_45852 value; when that is null
                // no consumer is fetched and the vertex block is skipped entirely.
                class_4588 vertexConsumer = (sprite.method_45852()) != null ? vertexConsumerProvider.getBuffer(class_1921.method_23572(sprite.method_45852())) : null;
                float minU = sprite.method_4594();
                float minV = sprite.method_4593();
                float maxU = sprite.method_4577();
                float maxV = sprite.method_4575();
                float deltaV = maxV - minV;
                // sliverV is the V that lies fifteen sixteenths of the way down the sprite, so
                // side faces sample only its bottom sixteenth, matching the slab height; for minV
                // 0.25 and maxV 0.5, deltaV is 0.25 and sliverV is 0.484375.
                float sliverV = minV + deltaV * 0.9375f;
                // Full white and opaque, so the vertex color leaves the sprite colors as they are.
                float red = 1.0f;
                float green = 1.0f;
                float blue = 1.0f;
                float alpha = 1.0f;
                if (vertexConsumer != null) {
                    // One sixteenth of a block, the slab thickness used for every upper vertex
                    // below.
                    float height = 1/16f;
                    // Bottom face at y 0 with a downward normal, mapping the whole sprite across
                    // the 1 by 1 square; every vertex uses the caller's light and the fixed
                    // class_4608.field_21444 overlay instead of the overlay argument.
                    vertexConsumer.method_22918(posMatrix, 0, 0, 0).method_22915(red, green, blue, alpha).method_22913(minU, minV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, -1, 0).method_1344();
                    vertexConsumer.method_22918(posMatrix, 1, 0, 0).method_22915(red, green, blue, alpha).method_22913(maxU, minV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, -1, 0).method_1344();
                    vertexConsumer.method_22918(posMatrix, 1, 0, 1).method_22915(red, green, blue, alpha).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, -1, 0).method_1344();
                    vertexConsumer.method_22918(posMatrix, 0, 0, 1).method_22915(red, green, blue, alpha).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, -1, 0).method_1344();
                    // Top face at the slab height with an upward normal, listing the same four
                    // corners in the reverse winding so it faces up.
                    vertexConsumer.method_22918(posMatrix, 0, height, 1).method_22915(red, green, blue, alpha).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 1, 0).method_1344();
                    vertexConsumer.method_22918(posMatrix, 1, height, 1).method_22915(red, green, blue, alpha).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 1, 0).method_1344();
                    vertexConsumer.method_22918(posMatrix, 1, height, 0).method_22915(red, green, blue, alpha).method_22913(maxU, minV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 1, 0).method_1344();
                    vertexConsumer.method_22918(posMatrix, 0, height, 0).method_22915(red, green, blue, alpha).method_22913(minU, minV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 1, 0).method_1344();
                    // Side at z 1; its lower edge uses maxV and its upper edge sliverV, so only a
                    // thin strip of texture is stretched over the short side.
                    vertexConsumer.method_22918(posMatrix, 0, 0, 1).method_22915(red, green, blue, alpha).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 0, -1).method_1344();
                    vertexConsumer.method_22918(posMatrix, 1, 0, 1).method_22915(red, green, blue, alpha).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 0, -1).method_1344();
                    vertexConsumer.method_22918(posMatrix, 1, height, 1).method_22915(red, green, blue, alpha).method_22913(maxU, sliverV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 0, -1).method_1344();
                    vertexConsumer.method_22918(posMatrix, 0, height, 1).method_22915(red, green, blue, alpha).method_22913(minU, sliverV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 0, -1).method_1344();
                    // Side at z 0; U runs from minU at x 1 to maxU at x 0, mirroring the z 1 side
                    // so the strip reads the same way from outside.
                    vertexConsumer.method_22918(posMatrix, 1, 0, 0).method_22915(red, green, blue, alpha).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 0, 1).method_1344();
                    vertexConsumer.method_22918(posMatrix, 0, 0, 0).method_22915(red, green, blue, alpha).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 0, 1).method_1344();
                    vertexConsumer.method_22918(posMatrix, 0, height, 0).method_22915(red, green, blue, alpha).method_22913(maxU, sliverV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 0, 1).method_1344();
                    vertexConsumer.method_22918(posMatrix, 1, height, 0).method_22915(red, green, blue, alpha).method_22913(minU, sliverV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 0, 0, 1).method_1344();
                    // Side at x 0, going from z 0 to z 1 with the same thin V strip as the other
                    // sides.
                    vertexConsumer.method_22918(posMatrix, 0, 0, 0).method_22915(red, green, blue, alpha).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 1, 0, 0).method_1344();
                    vertexConsumer.method_22918(posMatrix, 0, 0, 1).method_22915(red, green, blue, alpha).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 1, 0, 0).method_1344();
                    vertexConsumer.method_22918(posMatrix, 0, height, 1).method_22915(red, green, blue, alpha).method_22913(maxU, sliverV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 1, 0, 0).method_1344();
                    vertexConsumer.method_22918(posMatrix, 0, height, 0).method_22915(red, green, blue, alpha).method_22913(minU, sliverV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, 1, 0, 0).method_1344();
                    // Side at x 1, the last quad; the 24 vertices in total make six quads, so any
                    // added or removed vertex here shifts every following face.
                    vertexConsumer.method_22918(posMatrix, 1, 0, 1).method_22915(red, green, blue, alpha).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, -1, 0, 0).method_1344();
                    vertexConsumer.method_22918(posMatrix, 1, 0, 0).method_22915(red, green, blue, alpha).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, -1, 0, 0).method_1344();
                    vertexConsumer.method_22918(posMatrix, 1, height, 0).method_22915(red, green, blue, alpha).method_22913(maxU, sliverV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, -1, 0, 0).method_1344();
                    vertexConsumer.method_22918(posMatrix, 1, height, 1).method_22915(red, green, blue, alpha).method_22913(minU, sliverV).method_22922(class_4608.field_21444).method_22916(light).method_23763(normalMatrix, -1, 0, 0).method_1344();
                }

                // Restores the stack entry saved above, so later rendering of this pot sees the
                // caller's transform.
                matrixStack.method_22909();
            }
        }
    }
}
