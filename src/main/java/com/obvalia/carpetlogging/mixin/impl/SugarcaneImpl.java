/*
 * Mixes into class_2523, handing CARPETLOGGING to the builder at the start of method_9515 and
 * limiting the accepted carpets to LoggingType.MOSS.
 */
package com.obvalia.carpetlogging.mixin.impl;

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
     * Runs before the target's own method_9515 body, which still executes afterwards.
     */
    @Inject(method = "method_9515", at = @At("HEAD"))
    public void appendProperties(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo info) {
        builder.method_11667(CARPETLOGGING);
    }
    /**
     * True only for MOSS: MOSS gives true, while NONE or any other value gives false.
     */
    @Override
    public boolean allowParticularCarpetOnly(LoggingType type) {
        return type == LoggingType.MOSS;
    }
}
