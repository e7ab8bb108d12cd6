/*
 * Mixin merged into class_2523 that makes it implement CarpetLoggable, hands CARPETLOGGING to the
 * builder at the start of its method_9515, and accepts only the MOSS carpet type.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2523;
import net.minecraft.class_2680;
import net.minecraft.class_2689;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2523.class)
public class SugarcaneImpl implements CarpetLoggable {

    /**
     * HEAD placement runs this before the target's own body, which still adds its own properties;
     * the callback is never cancelled.
     */
    @Inject(method = "method_9515", at = @At(value = "HEAD"))
    public void appendProperties(class_2689.class_2690<class_2248, class_2680> stateManager, CallbackInfo ci){
        stateManager.method_11667(CARPETLOGGING);
    }

    /**
     * Returns true only for LoggingType.MOSS; NONE, any other value and null give false.
     */
    public boolean allowParticularCarpetOnly(CarpetLoggable.LoggingType type){
        return type == LoggingType.MOSS;
    }

}
