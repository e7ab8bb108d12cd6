/*
 * Applies the same members to class_2473 and class_7115: each gains CarpetLoggable, an injection
 * into method_9515 passing CARPETLOGGING to the builder, and an allowParticularCarpetOnly that
 * accepts only MOSS.
 */
package com.obvalia.carpetlogging.mixin.impl;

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

    // At HEAD, before each target's own body, which still runs because ci is not cancelled.
    @Inject(method = "method_9515", at = @At(value = "HEAD"))
    public void appendProperties(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci){
        builder.method_11667(CARPETLOGGING);
    }

    // True only when type is MOSS. All other LoggingType values give false for both targets.
    @Override
    public boolean allowParticularCarpetOnly(LoggingType type) {
        // A null type yields false, since == does not dereference it.
        return type == LoggingType.MOSS;
    }
}
