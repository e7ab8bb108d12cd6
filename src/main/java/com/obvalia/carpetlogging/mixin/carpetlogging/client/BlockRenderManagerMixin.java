/*
 * Makes block model rendering of carpet-logged states draw the carpet block that the state's type
 * names, in both the method_23071 pass and the method_3355 pass. Each hook detects the state
 * through CarpetUtils, takes the default state of that carpet block and re-calls the target's own
 * method with it. A second copy is added half a block higher when the state has the property
 * class_2741.field_12485. The method_23071 hook cancels the original call, while the method_3355
 * hook lets the original model render after the carpet.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging.client;

import com.obvalia.carpetlogging.api.CarpetLoggable;
import com.obvalia.carpetlogging.api.CarpetUtils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5819;
import net.minecraft.class_776;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_776.class)
public abstract class BlockRenderManagerMixin {
    /**
     * These are shadowed so the hooks can call the target's own methods; such calls pass through
     * the injected hooks again.
     */
    @Shadow
    public abstract void method_23071(class_2680 state, class_2338 pos, class_1920 world, class_4587 matrices, class_4588 vertexConsumer);

    @Shadow
    public abstract void method_3355(class_2680 state, class_2338 pos, class_1920 world, class_4587 matrices, class_4588 vertexConsumer, boolean cull, class_5819 random);

    @Inject(method = "method_23071", at = @At("HEAD"), cancellable = true)
    public void renderCarpetBreaking(class_2680 state, class_2338 pos, class_1920 world, class_4587 matrices, class_4588 vertexConsumer, CallbackInfo ci) {
        if (CarpetUtils.isCarpetLogged(state)) {
            CarpetLoggable.LoggingType type = CarpetUtils.getCarpetType(state);
            class_2680 carpetState = type.getCarpetBlock().method_9564();
            // This call re-enters renderCarpetBreaking with carpetState, which returns at once
            // unless carpetState itself counts as carpet-logged.
            method_23071(carpetState, pos, world, matrices, vertexConsumer);

            if (state.method_28498(class_2741.field_12485)) {
                matrices.method_22903();
                // The shift of 0.5 blocks happens between save and restore, so only the second
                // carpet copy is raised and later draws keep the original offset.
                matrices.method_22904(0, 0.5, 0);
                method_23071(carpetState, pos, world, matrices, vertexConsumer);
                matrices.method_22909();
            }

            // Cancelling means the logged state itself gets no output from method_23071; only the
            // carpet copies are drawn.
            ci.cancel();
        }
    }

    /**
     * This hook is not cancellable, so after the carpet copies are drawn the original method_3355
     * still renders the logged state into the same vertex consumer.
     */
    @Inject(method = "method_3355", at = @At("HEAD"))
    public void renderCarpet(class_2680 state, class_2338 pos, class_1920 world, class_4587 matrices, class_4588 vertexConsumer, boolean cull, class_5819 random, CallbackInfo ci) {
        if (CarpetUtils.isCarpetLogged(state)) {
            CarpetLoggable.LoggingType type = CarpetUtils.getCarpetType(state);
            class_2680 carpetState = type.getCarpetBlock().method_9564();
            method_3355(carpetState, pos, world, matrices, vertexConsumer, cull, random);

            if (state.method_28498(class_2741.field_12485)) {
                matrices.method_22903();
                matrices.method_22904(0, 0.5, 0);
                method_3355(carpetState, pos, world, matrices, vertexConsumer, cull, random);
                matrices.method_22909();
            }
        }
    }
}
