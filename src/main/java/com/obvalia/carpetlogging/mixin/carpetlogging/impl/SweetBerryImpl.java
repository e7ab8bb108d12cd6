/*
 * Mixin merged into class_3830 that makes it implement CarpetLoggable, hands CARPETLOGGING to the
 * builder at the start of its method_9515, and accepts only the MOSS carpet type.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3830;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3830.class)
public class SweetBerryImpl implements CarpetLoggable {
    /**
     * Runs at HEAD, before the target's own body, which still runs because the callback is never
     * cancelled.
     */
    @Inject(method = "method_9515", at = @At(value = "HEAD"))
    public void appendProperties(class_2689.class_2690<class_2248, class_2680> stateManager, CallbackInfo ci){
        stateManager.method_11667(CARPETLOGGING);
    }

    /**
     * Returns true only for LoggingType.MOSS; NONE, any other value and null give false.
     */
    public boolean allowParticularCarpetOnly(LoggingType type){
        return type == LoggingType.MOSS;
    }
}
