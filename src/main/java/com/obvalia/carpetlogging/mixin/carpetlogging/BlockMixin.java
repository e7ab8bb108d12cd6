/*
 * Wraps the method_9507 call inside method_33614. For a carpet-logged state, that call receives
 * the default state of the carpet block instead of the logged state; other states pass through
 * unchanged.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging;

import com.obvalia.carpetlogging.api.CarpetUtils;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_2248;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_2248.class)
public abstract class BlockMixin {

    @WrapOperation(method = "method_33614",at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2248;method_9507(Lnet/minecraft/class_2680;)I"))
    private int spawnBreakParticles(class_2680 state, Operation<Integer> original){
        // The type lookup runs for every state, but its result is read only in the carpet-logged
        // branch.
        var carpetType = CarpetUtils.getCarpetType(state);
        if(CarpetUtils.isCarpetLogged(state)) {
            return original.call(carpetType.getCarpetBlock().method_9564());
        }
        return original.call(state);
    }
}
