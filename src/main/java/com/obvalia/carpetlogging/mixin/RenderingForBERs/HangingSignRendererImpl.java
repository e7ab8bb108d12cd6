/*
 * Injects at the start of class_7761's method_23083. For a sign block entity whose state is a
 * class_7713 block, or a class_7715 block flagged by CarpetUtils.hasCarpet, it emits a flat carpet
 * slab before the original rendering continues. The carpet type chooses the texture, and SpriteMap
 * resolves it against the class_1723.field_21668 atlas. The sprite's UV bounds and render layer
 * then feed twenty-four vertices that form a box one unit square and h = 0.0625 high. Drawing
 * happens only when a buffer was obtained and the type is not LoggingType.NONE, and the callback
 * is never cancelled.
 */
package com.obvalia.carpetlogging.mixin.RenderingForBERs;

import com.obvalia.carpetlogging.api.CarpetLoggable;
import com.obvalia.carpetlogging.api.CarpetUtils;

import net.minecraft.class_1058;
import net.minecraft.class_1723;
import net.minecraft.class_1921;
import net.minecraft.class_2625;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_4730;
import net.minecraft.class_7713;
import net.minecraft.class_7715;
import net.minecraft.class_7761;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_7761.class)
public class HangingSignRendererImpl {
    @Unique
    private static class_4730 SpriteMap(class_2960 identifier) {
        return new class_4730(class_1723.field_21668, identifier);
    }

    /**
     * The handler runs before the body of method_23083, and its parameters mirror that method's
     * parameters followed by CallbackInfo. Being private does not stop Mixin from merging it into
     * the target class.
     */
    @Inject(at = @At("HEAD"),
            method = "method_23083"
    )
    private void render(class_2625 signBlockEntity, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, int overlay, CallbackInfo callbackInfo) {
        // The state is needed both for the block class tests and for reading the carpet type.
        class_2680 blockState = signBlockEntity.method_11010();

        // This is read before the guard because the NONE check further down depends on it. For a
        // class_7713 state, that check is the only thing that decides whether carpet is drawn.
        CarpetLoggable.LoggingType type = CarpetUtils.getCarpetType(blockState);

        // By operator grouping, a class_7713 block enters without the hasCarpet test, while a
        // class_7715 block enters only when hasCarpet is true. Any other block skips everything,
        // and the matrix stack is left untouched.
        if ( (blockState.method_26204() instanceof class_7713) || (blockState.method_26204() instanceof class_7715 && CarpetUtils.hasCarpet(blockState)) ){
            //Draw carpet for the hanging sign
            {
                //Save a copy of our transformation matrix so we can use it later
                matrixStack.method_22903();

                //Look up the carpet texture sprite for this carpet type
                class_1058 sprite = SpriteMap(type.getCarpetTexture()).method_24148();
                // The entry supplies the normal transform for every vertex and posMatrix
                // transforms each position. Since nothing is transformed after the push, both
                // reflect the incoming matrix.
                class_4587.class_4665 entry = matrixStack.method_23760();
                Matrix4f posMatrix = entry.method_23761();
                class_4588 consumer = null;
                // The render layer is built from the value method_45852 returns. When that value
                // is null, consumer stays null and nothing is drawn, while the push and pop still
                // pair up.
                if (sprite.method_45852() != null) {
                    consumer = vertexConsumerProvider.getBuffer(class_1921.method_23572(sprite.method_45852()));
                }

                //Get the UV bounds of the sprite
                float u0 = sprite.method_4594();
                // These are the sprite's corners inside the atlas, so the whole carpet texture
                // lies between u0,v0 and u1,v1.
                float v0 = sprite.method_4593();

                float u1 = sprite.method_4577();
                float v1 = sprite.method_4575();

                // The sides use only the last sixteenth of the texture height, which matches h.
                // With v0 = 0.5 and v1 = 0.75, sliceStart = 0.5 + 0.25 * 0.9375 = 0.734375, so the
                // side faces sample v from 0.734375 to 0.75.
                float sliceStart = v0 + (v1 - v0) * 0.9375F;
                // An all-ones color leaves the texture untinted and fully opaque.
                float r = 1.0F;
                float g = 1.0F;
                float b = 1.0F;
                float a = 1.0F;

                //Vertices are given in a direction and their "winding order" matters,
                //ie assume +X faces right, +Y faces up, +Z faces "forward"

                if (consumer != null) {
                    // When type is LoggingType.NONE no vertex is written, although the matrix push
                    // and pop around this block still happen.
                    if (type != CarpetLoggable.LoggingType.NONE) {
                        // h is the slab height, one sixteenth of the unit box, and it pairs with
                        // the sixteenth of the texture between sliceStart and v1.
                        float h = 0.0625F;

                        // Each group of four vertices is one quad. Each vertex carries a position,
                        // a color, a UV, the class_4608.field_21444 overlay, the incoming light
                        // and the quad's normal. This first quad is the bottom at y = 0 and uses
                        // the full texture.
                        consumer.method_22918(posMatrix, 0.0F, 0.0F, 0.0F).method_22915(r, g, b, a).method_22913(u0, v0).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, -1F, 0F);
                        consumer.method_22918(posMatrix, 1.0F, 0.0F, 0.0F).method_22915(r, g, b, a).method_22913(u1, v0).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, -1F, 0F);
                        consumer.method_22918(posMatrix, 1.0F, 0.0F, 1.0F).method_22915(r, g, b, a).method_22913(u1, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, -1F, 0F);
                        consumer.method_22918(posMatrix, 0.0F, 0.0F, 1.0F).method_22915(r, g, b, a).method_22913(u0, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, -1F, 0F);
                        // The top quad at y = h repeats the bottom's corners in reverse order,
                        // flipping its winding so it faces the opposite way.
                        consumer.method_22918(posMatrix, 0.0F, h, 1.0F).method_22915(r, g, b, a).method_22913(u0, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 1F, 0F);
                        consumer.method_22918(posMatrix, 1.0F, h, 1.0F).method_22915(r, g, b, a).method_22913(u1, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 1F, 0F);
                        consumer.method_22918(posMatrix, 1.0F, h, 0.0F).method_22915(r, g, b, a).method_22913(u1, v0).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 1F, 0F);
                        consumer.method_22918(posMatrix, 0.0F, h, 0.0F).method_22915(r, g, b, a).method_22913(u0, v0).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 1F, 0F);
                        // The four side quads follow, at z = 1, z = 0, x = 0 and x = 1. Each runs
                        // from y = 0 to h, with its top edge mapped to sliceStart and its bottom
                        // edge to v1.
                        consumer.method_22918(posMatrix, 0.0F, 0.0F, 1.0F).method_22915(r, g, b, a).method_22913(u0, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 0F, -1F);
                        consumer.method_22918(posMatrix, 1.0F, 0.0F, 1.0F).method_22915(r, g, b, a).method_22913(u1, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 0F, -1F);
                        consumer.method_22918(posMatrix, 1.0F, h, 1.0F).method_22915(r, g, b, a).method_22913(u1, sliceStart).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 0F, -1F);
                        consumer.method_22918(posMatrix, 0.0F, h, 1.0F).method_22915(r, g, b, a).method_22913(u0, sliceStart).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 0F, -1F);
                        // The z = 0 side swaps u0 and u1 relative to x, so the texture reads in
                        // the same direction when viewed from that side.
                        consumer.method_22918(posMatrix, 1.0F, 0.0F, 0.0F).method_22915(r, g, b, a).method_22913(u0, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 0F, 1F);
                        consumer.method_22918(posMatrix, 0.0F, 0.0F, 0.0F).method_22915(r, g, b, a).method_22913(u1, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 0F, 1F);
                        consumer.method_22918(posMatrix, 0.0F, h, 0.0F).method_22915(r, g, b, a).method_22913(u1, sliceStart).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 0F, 1F);
                        consumer.method_22918(posMatrix, 1.0F, h, 0.0F).method_22915(r, g, b, a).method_22913(u0, sliceStart).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0F, 0F, 1F);
                        // The x = 0 side maps z = 0 to u0 and z = 1 to u1, and the x = 1 side
                        // below reverses that order.
                        consumer.method_22918(posMatrix, 0.0F, 0.0F, 0.0F).method_22915(r, g, b, a).method_22913(u0, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1F, 0F, 0F);
                        consumer.method_22918(posMatrix, 0.0F, 0.0F, 1.0F).method_22915(r, g, b, a).method_22913(u1, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1F, 0F, 0F);
                        consumer.method_22918(posMatrix, 0.0F, h, 1.0F).method_22915(r, g, b, a).method_22913(u1, sliceStart).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1F, 0F, 0F);
                        consumer.method_22918(posMatrix, 0.0F, h, 0.0F).method_22915(r, g, b, a).method_22913(u0, sliceStart).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1F, 0F, 0F);
                        consumer.method_22918(posMatrix, 1.0F, 0.0F, 1.0F).method_22915(r, g, b, a).method_22913(u0, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1F, 0F, 0F);
                        consumer.method_22918(posMatrix, 1.0F, 0.0F, 0.0F).method_22915(r, g, b, a).method_22913(u1, v1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1F, 0F, 0F);
                        consumer.method_22918(posMatrix, 1.0F, h, 0.0F).method_22915(r, g, b, a).method_22913(u1, sliceStart).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1F, 0F, 0F);
                        consumer.method_22918(posMatrix, 1.0F, h, 1.0F).method_22915(r, g, b, a).method_22913(u0, sliceStart).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1F, 0F, 0F);
                    }
                }
                //Now that we've drawn out the faces we need, restore the transformation matrix
                matrixStack.method_22909();
            }
        }
    }
}
