/*
 * Intercepts the method_8652 call inside method_2899 of class_636 and redirects it whenever the
 * block involved is carpet-logged.
 */
package com.obvalia.carpetlogging.mixin.client;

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
    /**
     * If the block is carpetlogged, we deletes the carpet, but doesn't delete the block
     */
    @WrapOperation(method = "method_2899", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1937;method_8652(Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;I)Z"))
    public boolean correctBlockPhasingOnClient(class_1937 instance, class_2338 pos, class_2680 state, int flags, Operation<Boolean> original, @Local class_2680 blockState) {
        // The decision rests on blockState, the captured local, not on the state argument that
        // method_8652 was about to write.
        if (CarpetUtils.isCarpetLogged(blockState)) {
            // The requested state is dropped in favour of blockState stripped of its carpet,
            // written with the caller's flags; this call's result is ignored and true is reported
            // instead.
            instance.method_8652(pos, CarpetUtils.getStateWithoutCarpet(blockState), flags);
            return true;
        }
        return original.call(instance, pos, state, flags);
    }
}
