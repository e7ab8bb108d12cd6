/*
 * Changes the block that method_2899 writes into the client world through method_8652 when the
 * captured local class_2680 is carpet-logged. In that case the carpet-free form of that state is
 * written in place of the state the target passed, with the same position and flags.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging.client;

import com.obvalia.carpetlogging.api.CarpetUtils;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_636.class)
public class ClientPlayerInteractionManagerMixin {
    @WrapOperation(method = "method_2899", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1937;method_8652(Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;I)Z"))
    public boolean correctBlockPhasingOnClient(class_1937 instance, class_2338 pos, class_2680 state, int flags, Operation<Boolean> original, @Local class_2680 destroyedState) {
        if (CarpetUtils.isCarpetLogged(destroyedState)) {
            // Returns true without running the wrapped call, so the state the target passed is
            // never written in this case.
            instance.method_8652(pos, CarpetUtils.getStateWithoutCarpet(destroyedState), flags);
            return true;
        }
        // States that are not carpet-logged take the normal path, with the original arguments and
        // result.
        return original.call(instance, pos, state, flags);
    }
}
