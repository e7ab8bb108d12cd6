/*
 * Mixin applied to both class_2473 and class_7115, so each implements CarpetLoggable, gets
 * CARPETLOGGING passed to its method_9515 builder, and accepts only the MOSS carpet type.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2473;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_7115;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({class_2473.class, class_7115.class})
public class SaplingsImpl implements CarpetLoggable {

    // Injected at HEAD of method_9515 in both targets; the original body still runs afterwards
    // because the callback is never cancelled.
    @Inject(method = "method_9515", at = @At(value = "HEAD"))
    public void appendProperties(class_2689.class_2690<class_2248, class_2680> stateManager, CallbackInfo ci) {
        stateManager.method_11667(CARPETLOGGING);
    }

    // Returns true only for LoggingType.MOSS, for either target; NONE, any other value and null
    // give false.
    public boolean allowParticularCarpetOnly(LoggingType type) {
        return type == LoggingType.MOSS;
    }
}
