/*
 * Wraps the method_8650 call inside class_3225's method_14266. For a state that CarpetUtils
 * reports as carpet-logged, the position is set to the carpet-free state instead of going through
 * the original call.
 */
package com.obvalia.carpetlogging.mixin;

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


    @WrapOperation(method = "method_14266", at=@At(value = "INVOKE", target = "Lnet/minecraft/class_3218;method_8650(Lnet/minecraft/class_2338;Z)Z"))
    public boolean serverBlockstateReset(class_3218 instance, class_2338 blockPos, boolean flag, Operation<Boolean> original, @Local(ordinal = 0) class_2680 destroyedState){
        // Breaking a carpet-logged block only removes the carpet
        if(CarpetUtils.isCarpetLogged(destroyedState)){
            // The replacement state comes from getStateWithoutCarpet and is set with flag 3.
            // Returning true reports the wrapped call as successful to method_14266, while other
            // states keep the original call and its flag.
            instance.method_8652(blockPos, CarpetUtils.getStateWithoutCarpet(destroyedState), 3);
            return true;
        }
        return original.call(instance, blockPos, flag);

    }

}
