/*
 * Mixes into class_2549, passing CARPETLOGGING to the builder at the head of method_9515 and
 * keeping the default allowParticularCarpetOnly.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2549;
import net.minecraft.class_2680;
import net.minecraft.class_2689;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2549.class)
public class WallSkullImpl implements CarpetLoggable {
    /**
     * Runs before the target's own code, which then continues with the same builder.
     */
    @Inject(method = "method_9515", at = @At("HEAD"))
    public void appendProperties(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo info) {
        builder.method_11667(CARPETLOGGING);
    }
}
