/*
 * On the client, takes over method_23071 of class_776 for carpet-logged states: the carpet block's
 * default state is drawn at the same position instead, and the original is cancelled so the logged
 * block itself is not drawn by this call.
 */
package com.obvalia.carpetlogging.mixin.client;

import com.obvalia.carpetlogging.api.CarpetUtils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_776;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_776.class)
public abstract class BlockRenderManagerMixin {
    @Shadow
    public abstract void method_23071(class_2680 state, class_2338 pos, class_1920 world, class_4587 matrices, class_4588 vertexConsumer);

    @Inject(method = "method_23071", at = @At(value = "HEAD"), cancellable = true)
    public void renderCarpetBreaking(class_2680 state, class_2338 pos, class_1920 world, class_4587 matrices, class_4588 vertexConsumer, CallbackInfo ci) {
        if (CarpetUtils.isCarpetLogged(state)) {
            var type = CarpetUtils.getCarpetType(state);
            var carpetState = type.getCarpetBlock().method_9564();
            // This call re-enters the handler with carpetState, and it reaches the original
            // drawing only when isCarpetLogged(carpetState) is false.
            method_23071(carpetState, pos, world, matrices, vertexConsumer);
            // States that have class_2741.field_12485 get a second carpet draw, offset by 0.5 on
            // the second axis between method_22903 and method_22909.
            if (state.method_28498(class_2741.field_12485)) {
                matrices.method_22903();
                matrices.method_22904(0.0D, 0.5D, 0.0D);
                method_23071(carpetState, pos, world, matrices, vertexConsumer);
                matrices.method_22909();
            }
            ci.cancel();
        }
    }
}
