/*
 * Injects at the start of class_8188's method_49344. When the rendered block entity's state is a
 * class_8168 block that CarpetUtils.hasCarpet reports as carpeted, it emits a flat carpet slab
 * before the original rendering continues. The carpet type from CarpetUtils picks a texture, and
 * SpriteMap resolves that texture against the class_1723.field_21668 atlas. The sprite's UV bounds
 * and render layer then feed twenty-four vertices that form a box one unit square and 0.0625 high
 * in the matrix's local space. The callback is never cancelled, so the original render still runs
 * afterwards.
 */
package com.obvalia.carpetlogging.mixin.RenderingForBERs;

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

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

//this class renders the carpet logged into a decorated pot
@Mixin(class_8188.class)
public class DecoPotRendererImpl {
    @Unique private static class_4730 SpriteMap(class_2960 identifier) {
        return new class_4730(class_1723.field_21668, identifier);
    }

    /**
     * A HEAD injection runs before any of the target method's own code, and the handler's
     * parameters must match method_49344's parameters followed by the trailing CallbackInfo for
     * Mixin to apply it.
     */
    @Inject(at = @At("HEAD"),
            method = "method_49344"
    )
    public void render(class_8172 decoratedPotBlockEntity, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, int overlay, CallbackInfo callbackInfo) {
        // The block state read here serves both the block class test and the lookup of the carpet
        // type.
        class_2680 blockState = decoratedPotBlockEntity.method_11010();

        // This is computed before the guard, so getCarpetType runs even for states that carry no
        // carpet; type is only used inside the guarded block.
        CarpetLoggable.LoggingType type = CarpetUtils.getCarpetType(blockState);

        // Both the block class and the carpet flag must match; otherwise nothing is pushed or
        // drawn and only the original rendering happens.
        if (blockState.method_26204() instanceof class_8168 && CarpetUtils.hasCarpet(blockState)){

            //Draw carpet at the base of the pot
            {
                //Save a copy of our transformation matrix so we can use it later
                matrixStack.method_22903();

                //Look up the carpet texture sprite for this carpet type
                class_1058 sprite = SpriteMap(type.getCarpetTexture()).method_24148();
                // The entry supplies the normal transform for every vertex, and posMatrix
                // transforms each position. No transform is applied after the push, so both
                // reflect the matrix as it was passed in.
                class_4587.class_4665 entry = matrixStack.method_23760();
                Matrix4f posMatrix = entry.method_23761();
                class_4588 consumer = null;
                // The render layer is built from the value method_45852 returns. When that value
                // is null, consumer stays null and no vertex is written, while the push and pop
                // still stay paired.
                if (sprite.method_45852() != null) {
                    consumer = vertexConsumerProvider.getBuffer(class_1921.method_23572(sprite.method_45852()));
                }

                //Get the UV bounds of the sprite
                float u0 = sprite.method_4594();
                // u0,v0 and u1,v1 are the sprite's corners inside the atlas, so the full carpet
                // texture spans these values rather than 0 to 1.
                float v0 = sprite.method_4593();

                float u1 = sprite.method_4577();
                float v1 = sprite.method_4575();

                // The side faces sample only the last sixteenth of the texture height, which
                // matches the 0.0625 slab height. With v0 = 0.25 and v1 = 0.5, slice = 0.25 + 0.25
                // * 0.9375 = 0.484375, so the sides use v from 0.484375 to 0.5.
                float slice = v0 + (v1 - v0) * 0.9375F;
                // An all-ones color leaves the texture untinted and fully opaque.
                float r = 1.0F;
                float g = 1.0F;
                float b = 1.0F;
                float a = 1.0F;

                //Vertices are given in a direction and their "winding order" matters,
                //ie assume +X faces right, +Y faces up, +Z faces "forward"
                if (consumer != null) {
                    // Each quad is four consecutive vertices. Every vertex carries a position, a
                    // color, a UV, the class_4608.field_21444 overlay, the incoming light and a
                    // normal shared across the quad. This first quad is the bottom at y = 0 and
                    // uses the full texture.
                    consumer.method_22918(posMatrix, 0.0F, 0.0F, 0.0F).method_22915(r, g, b, a).method_22913(u0, v0).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, -1F, 0F);
                    consumer.method_22918(posMatrix, 1.0F, 0.0F, 0.0F).method_22915(r, g, b, a).method_22913(u1, v0).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, -1F, 0F);
                    consumer.method_22918(posMatrix, 1.0F, 0.0F, 1.0F).method_22915(r, g, b, a).method_22913(u1, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, -1F, 0F);
                    consumer.method_22918(posMatrix, 0.0F, 0.0F, 1.0F).method_22915(r, g, b, a).method_22913(u0, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, -1F, 0F);
                    // The top quad at y = 0.0625 lists the same corners in the opposite order from
                    // the bottom, which reverses its winding so that it faces the other way.
                    consumer.method_22918(posMatrix, 0.0F, 0.0625F, 1.0F).method_22915(r, g, b, a).method_22913(u0, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 1F, 0F);
                    consumer.method_22918(posMatrix, 1.0F, 0.0625F, 1.0F).method_22915(r, g, b, a).method_22913(u1, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 1F, 0F);
                    consumer.method_22918(posMatrix, 1.0F, 0.0625F, 0.0F).method_22915(r, g, b, a).method_22913(u1, v0).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 1F, 0F);
                    consumer.method_22918(posMatrix, 0.0F, 0.0625F, 0.0F).method_22915(r, g, b, a).method_22913(u0, v0).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 1F, 0F);
                    // The four side quads follow, at z = 1, z = 0, x = 0 and x = 1. Each spans y
                    // from 0 to 0.0625 and maps its top edge to slice and its bottom edge to v1.
                    consumer.method_22918(posMatrix, 0.0F, 0.0F, 1.0F).method_22915(r, g, b, a).method_22913(u0, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 0F, -1F);
                    consumer.method_22918(posMatrix, 1.0F, 0.0F, 1.0F).method_22915(r, g, b, a).method_22913(u1, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 0F, -1F);
                    consumer.method_22918(posMatrix, 1.0F, 0.0625F, 1.0F).method_22915(r, g, b, a).method_22913(u1, slice).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 0F, -1F);
                    consumer.method_22918(posMatrix, 0.0F, 0.0625F, 1.0F).method_22915(r, g, b, a).method_22913(u0, slice).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 0F, -1F);
                    // The z = 0 side swaps u0 and u1 relative to x, so the texture reads in the
                    // same direction when seen from that side.
                    consumer.method_22918(posMatrix, 1.0F, 0.0F, 0.0F).method_22915(r, g, b, a).method_22913(u0, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 0F, 1F);
                    consumer.method_22918(posMatrix, 0.0F, 0.0F, 0.0F).method_22915(r, g, b, a).method_22913(u1, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 0F, 1F);
                    consumer.method_22918(posMatrix, 0.0F, 0.0625F, 0.0F).method_22915(r, g, b, a).method_22913(u1, slice).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 0F, 1F);
                    consumer.method_22918(posMatrix, 1.0F, 0.0625F, 0.0F).method_22915(r, g, b, a).method_22913(u0, slice).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 0F, 1F);
                    consumer.method_22918(posMatrix, 0.0F, 0.0F, 0.0F).method_22915(r, g, b, a).method_22913(u0, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1F, 0F, 0F);
                    consumer.method_22918(posMatrix, 0.0F, 0.0F, 1.0F).method_22915(r, g, b, a).method_22913(u1, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1F, 0F, 0F);
                    consumer.method_22918(posMatrix, 0.0F, 0.0625F, 1.0F).method_22915(r, g, b, a).method_22913(u1, slice).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1F, 0F, 0F);
                    consumer.method_22918(posMatrix, 0.0F, 0.0625F, 0.0F).method_22915(r, g, b, a).method_22913(u0, slice).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1F, 0F, 0F);
                    // The x = 1 side mirrors the x = 0 side in the same way, with the z order
                    // reversed against u.
                    consumer.method_22918(posMatrix, 1.0F, 0.0F, 1.0F).method_22915(r, g, b, a).method_22913(u0, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1F, 0F, 0F);
                    consumer.method_22918(posMatrix, 1.0F, 0.0F, 0.0F).method_22915(r, g, b, a).method_22913(u1, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1F, 0F, 0F);
                    consumer.method_22918(posMatrix, 1.0F, 0.0625F, 0.0F).method_22915(r, g, b, a).method_22913(u1, slice).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1F, 0F, 0F);
                    consumer.method_22918(posMatrix, 1.0F, 0.0625F, 1.0F).method_22915(r, g, b, a).method_22913(u0, slice).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1F, 0F, 0F);
                }

                //Now that we've drawn out the faces we need, restore the transformation matrix
                matrixStack.method_22909();
            }
        }
    }
}
