/*
 * Changes the server-side block removal call inside method_14266. For a carpet-logged state, the
 * world is given the state without its carpet instead of having the block removed, so only the
 * carpet layer is taken away.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging;

import com.obvalia.carpetlogging.api.CarpetUtils;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_3225.class)
public class ServerPlayerInteractionManagerMixin {

    @WrapOperation(method = "method_14266",at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3218;method_8650(Lnet/minecraft/class_2338;Z)Z"))
    public boolean serverBlockstateReset(class_3218 instance, class_2338 blockPos, boolean flag, Operation<Boolean> original,
                                         @Local(ordinal = 0) class_2680 destroyedState){
        if(CarpetUtils.isCarpetLogged(destroyedState)) {
            // The method_8652 result is ignored: true is reported to the caller, and the original
            // method_8650 call never happens for logged states.
            instance.method_8652(blockPos, CarpetUtils.getStateWithoutCarpet(destroyedState), 3);
            return true;
        }
        return original.call(instance,blockPos,flag);
    }
}
