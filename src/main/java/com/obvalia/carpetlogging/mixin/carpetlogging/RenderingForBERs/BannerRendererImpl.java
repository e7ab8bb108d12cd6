/*
 * Draws an extra textured box after the banner renderer's method_3546 finishes, for class_2215
 * block states that CarpetUtils reports as carrying carpet. The carpet type's texture is looked up
 * as a sprite through SpriteMap and its UV bounds are read. Six quads are then written by hand
 * into a buffer for the sprite's class_1921.method_23572 layer. Each vertex carries a position, an
 * opaque white colour, UVs, a fixed overlay, the incoming light and a normal. The box fills the
 * unit square in x and z and is one sixteenth of a unit tall, drawn inside a push and pop of the
 * matrix stack.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging.RenderingForBERs;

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

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_823.class)
public class BannerRendererImpl {

    /**
     * Builds a sprite identifier that pairs the fixed atlas field_21668 with the given texture
     * location; a new one is created on every call.
     */
    @Unique
    private static class_4730 SpriteMap(class_2960 imageLocation) {
        return new class_4730(class_1723.field_21668, imageLocation);
    }
    /**
     * Because the injection is at TAIL, the original banner rendering has already run, so this box
     * is drawn in addition to it and cannot cancel it.
     */
    @Inject(method = "method_3546",at = @At("TAIL"))
    public void render(class_2573 bannerBlockEntity, float tickDelta, class_4587 matrixStack,
                       class_4597 vertexConsumerProvider, int light, int overlay, CallbackInfo ci) {

        class_2680 blockState = bannerBlockEntity.method_11010();
        CarpetLoggable.LoggingType type = CarpetUtils.getCarpetType(blockState);
        // Both conditions must hold; for any other state nothing extra is drawn and the matrix
        // stack is not touched.
        if (blockState.method_26204() instanceof class_2215 && CarpetUtils.hasCarpet(blockState)) {
            // No transform is applied between this push and the pop at the end of this block, so
            // the vertices use whatever matrix is current on entry.
            matrixStack.method_22903();
            class_1058 sprite = SpriteMap(type.getCarpetTexture()).method_24148();
            class_4587.class_4665 entry = matrixStack.method_23760();
            Matrix4f posMatrix = entry.method_23761();
            Matrix3f normalMatrix = entry.method_23762();
            // When the sprite's method_45852 value is null, no buffer is requested and the drawing
            // below is skipped, but the stack is still popped.
            class_4588 consumer = sprite.method_45852() != null ?
                    vertexConsumerProvider.getBuffer(class_1921.method_23572(sprite.method_45852())) : null;
            //using sprite and vectors to generate the vertices with texture info
            float u0 = sprite.method_4594();
            float v0 = sprite.method_4593();
            float u1 = sprite.method_4577();
            float v1 = sprite.method_4575();
            // sliverV limits the side faces to part of the texture height; for v0 = 0 and v1 = 1 it
            // gives 0.9375.
            float sliverV = v0 + (v1 - v0) * 0.9375F;

            float x0 = 0.0F;
            float x1 = 1.0F;
            float y0 = 0.0F;
            // y1 = 0.0625 is one sixteenth of the unit width, so the box is a 1 by 1 slab of that
            // thickness.
            float y1 = 0.0625F;
            float z0 = 0.0F;
            float z1 = 1.0F;

            float r = 1.0f, g =1.0f, b = 1.0f, alpha = 1.0f;


            // Each quad is four vertices, each built by one chained call that ends in method_1344.
            // The bottom face lies in the plane y = y0 with normal (0, -1, 0) and walks its
            // corners (x0,z0), (x1,z0), (x1,z1), (x0,z1), with UV corners to match.
            if (consumer != null) {

                //DOWN
                consumer.method_22918(posMatrix, x0, y0, z0).method_22915(r,g,b,alpha).method_22913(u0,v0).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,0.0F,-1.0F,0.0F).method_1344();
                consumer.method_22918(posMatrix, x1, y0, z0).method_22915(r,g,b,alpha).method_22913(u1,v0).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,0.0F,-1.0F,0.0F).method_1344();
                consumer.method_22918(posMatrix, x1, y0, z1).method_22915(r,g,b,alpha).method_22913(u1,v1).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,0.0F,-1.0F,0.0F).method_1344();
                consumer.method_22918(posMatrix, x0, y0, z1).method_22915(r,g,b,alpha).method_22913(u0,v1).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,0.0F,-1.0F,0.0F).method_1344();

                // The top face lies in the plane y = y1 with normal (0, 1, 0). It starts at (x0,
                // z1) and runs its corners in the reverse order of the bottom face, while each
                // corner keeps the same UV it had below.
                consumer.method_22918(posMatrix, x0, y1, z1).method_22915(r,g,b,alpha).method_22913(u0,v1).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,0.0F,1.0F,0.0F).method_1344();
                consumer.method_22918(posMatrix, x1, y1, z1).method_22915(r,g,b,alpha).method_22913(u1,v1).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,0.0F,1.0F,0.0F).method_1344();
                consumer.method_22918(posMatrix, x1, y1, z0).method_22915(r,g,b,alpha).method_22913(u1,v0).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,0.0F,1.0F,0.0F).method_1344();
                consumer.method_22918(posMatrix, x0, y1, z0).method_22915(r,g,b,alpha).method_22913(u0,v0).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,0.0F,1.0F,0.0F).method_1344();

                // Side faces run from v1 to sliverV, so only a thin strip of the texture is
                // stretched over the short edge.
                consumer.method_22918(posMatrix, x0, y0, z1).method_22915(r,g,b,alpha).method_22913(u0,v1).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,0.0F,0.0F,-1.0F).method_1344();
                // The quad begun just above lies in the plane z = z1 with normal (0, 0, -1); its
                // lower edge uses v1 and its upper edge uses sliverV, across the full u0..u1
                // width.
                consumer.method_22918(posMatrix, x1, y0, z1).method_22915(r,g,b,alpha).method_22913(u1,v1).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,0.0F,0.0F,-1.0F).method_1344();
                consumer.method_22918(posMatrix, x1, y1, z1).method_22915(r,g,b,alpha).method_22913(u1,sliverV).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,0.0F,0.0F,-1.0F).method_1344();
                consumer.method_22918(posMatrix, x0, y1, z1).method_22915(r,g,b,alpha).method_22913(u0,sliverV).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,0.0F,0.0F,-1.0F).method_1344();

                // This quad lies in the plane z = z0 with normal (0, 0, 1); its corners run from
                // x1 to x0, so u0 still sits at the first corner.
                consumer.method_22918(posMatrix, x1, y0, z0).method_22915(r,g,b,alpha).method_22913(u0,v1).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,0.0F,0.0F,1.0F).method_1344();
                consumer.method_22918(posMatrix, x0, y0, z0).method_22915(r,g,b,alpha).method_22913(u1,v1).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,0.0F,0.0F,1.0F).method_1344();
                consumer.method_22918(posMatrix, x0, y1, z0).method_22915(r,g,b,alpha).method_22913(u1,sliverV).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,0.0F,0.0F,1.0F).method_1344();
                consumer.method_22918(posMatrix, x1, y1, z0).method_22915(r,g,b,alpha).method_22913(u0,sliverV).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,0.0F,0.0F,1.0F).method_1344();

                // This quad lies in the plane x = x0 with normal (1, 0, 0), with corners running
                // from z0 to z1.
                consumer.method_22918(posMatrix, x0, y0, z0).method_22915(r,g,b,alpha).method_22913(u0,v1).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,1.0F,0.0F,0.0F).method_1344();
                consumer.method_22918(posMatrix, x0, y0, z1).method_22915(r,g,b,alpha).method_22913(u1,v1).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,1.0F,0.0F,0.0F).method_1344();
                consumer.method_22918(posMatrix, x0, y1, z1).method_22915(r,g,b,alpha).method_22913(u1,sliverV).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,1.0F,0.0F,0.0F).method_1344();
                consumer.method_22918(posMatrix, x0, y1, z0).method_22915(r,g,b,alpha).method_22913(u0,sliverV).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,1.0F,0.0F,0.0F).method_1344();

                // This last of the six quads lies in the plane x = x1 with normal (-1, 0, 0), with
                // corners running from z1 to z0.
                consumer.method_22918(posMatrix, x1, y0, z1).method_22915(r,g,b,alpha).method_22913(u0,v1).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,-1.0F,0.0F,0.0F).method_1344();
                consumer.method_22918(posMatrix, x1, y0, z0).method_22915(r,g,b,alpha).method_22913(u1,v1).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,-1.0F,0.0F,0.0F).method_1344();
                consumer.method_22918(posMatrix, x1, y1, z0).method_22915(r,g,b,alpha).method_22913(u1,sliverV).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,-1.0F,0.0F,0.0F).method_1344();
                consumer.method_22918(posMatrix, x1, y1, z1).method_22915(r,g,b,alpha).method_22913(u0,sliverV).method_22922(
                        class_4608.field_21444).method_22916(light).method_23763(normalMatrix,-1.0F,0.0F,0.0F).method_1344();
            }
            // The pop runs whether or not a buffer was obtained, keeping the stack balanced with
            // the push.
            matrixStack.method_22909();
        }
    }

}
