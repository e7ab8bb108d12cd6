/*
 * Wraps the single-state method_9507 call inside method_33614 so that a carpet-logged state is
 * swapped for its carpet block's default state before the call. Every other state passes through
 * unchanged.
 */
package com.obvalia.carpetlogging.mixin;

import com.obvalia.carpetlogging.api.CarpetLoggable;
import com.obvalia.carpetlogging.api.CarpetUtils;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_2248;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_2248.class)
public abstract class BlockMixin {

    @WrapOperation(method = "method_33614", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2248;method_9507(Lnet/minecraft/class_2680;)I"))
    private int spawnBreakParticles(class_2680 state, Operation<Integer> original) {

        CarpetLoggable.LoggingType type = CarpetUtils.getCarpetType(state);
        if (CarpetUtils.isCarpetLogged(state)) {
            // method_9564 is the default state, as in the placement mixin, so the call sees the
            // bare carpet and not the block it sits on.
            return original.call(type.getCarpetBlock().method_9564());
        }

        return original.call(state);
    }

}
