/*
 * A single mixin applied to both class_2320 and class_5808, so each target gets the same HEAD
 * injection passing CARPETLOGGING to its builder and the same MOSS-only carpet rule.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2320;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_5808;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({class_2320.class, class_5808.class})
public class TallPlantsGroupImpl implements CarpetLoggable {
    // Because @Mixin lists two classes, this handler is woven separately into each target's
    // method_9515.
    @Inject(method = "method_9515", at = @At("HEAD"))
    public void appendProperties(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo info) {
        builder.method_11667(CARPETLOGGING);
    }
    // For example, MOSS yields true and NONE yields false.
    @Override
    public boolean allowParticularCarpetOnly(LoggingType type) {
        return type == LoggingType.MOSS;
    }
}
