/*
 * Adds CARPETLOGGING to the states of class_2211 through a HEAD injection into method_9515, and
 * restricts the carpet it may hold to moss via allowParticularCarpetOnly.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2211;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2211.class)
public class BambooImpl implements CarpetLoggable {
    /**
     * Running at HEAD, the property lands on the builder before the original method adds its own.
     */
    @Inject(method = "method_9515", at = @At("HEAD"))
    public void appendProperties(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci) {
        builder.method_11667(CARPETLOGGING);
    }

    /**
     * Only MOSS passes; NONE and every other LoggingType give false.
     */
    @Override
    public boolean allowParticularCarpetOnly(LoggingType type) {
        return type == LoggingType.MOSS;
    }
}
