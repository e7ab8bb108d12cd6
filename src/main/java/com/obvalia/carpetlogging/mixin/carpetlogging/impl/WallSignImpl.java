/*
 * Mixes into class_2551 so that it also implements CarpetLoggable, and passes CARPETLOGGING to
 * method_11667 on the builder each time method_9515 runs.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2551;
import net.minecraft.class_2680;
import net.minecraft.class_2689;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2551.class)
public class WallSignImpl implements CarpetLoggable {
    /**
     * Injecting at HEAD puts CARPETLOGGING on the builder before the target's own body runs; ci is
     * left alone, so that body still executes.
     */
    @Inject(method = "method_9515", at = @At("HEAD"))
    public void appendProperties(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci) {
        builder.method_11667(CARPETLOGGING);
    }
}
