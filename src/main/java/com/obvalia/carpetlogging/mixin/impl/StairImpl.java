/*
 * Mixes into class_2510 so that CARPETLOGGING from CarpetLoggable reaches the builder in
 * method_9515, while allowParticularCarpetOnly keeps the interface's default.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2689;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2510.class)
public class StairImpl implements CarpetLoggable {
    /**
     * Injected at HEAD, this runs before the target's own code, which still runs afterwards on the
     * same builder.
     */
    @Inject(method = "method_9515", at = @At("HEAD"))
    public void appendProperties(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo info) {
        builder.method_11667(CARPETLOGGING);
    }
}
