/*
 * Mixin merged into class_2508 that makes it implement CarpetLoggable and, on entry to its
 * method_9515, hands CARPETLOGGING to the builder that method receives.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2508;
import net.minecraft.class_2680;
import net.minecraft.class_2689;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2508.class)
public class SignImpl implements CarpetLoggable {
    /**
     * HEAD placement adds CARPETLOGGING first, then the target's own body runs; the callback is
     * never cancelled.
     */
    @Inject(method = "method_9515", at = @At(value = "HEAD"))
    public void appendProperties(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci) {
        builder.method_11667(CARPETLOGGING);
    }
}
