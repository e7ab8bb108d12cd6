/*
 * Mixes into class_7715, passing CARPETLOGGING to the builder before the target's own method_9515
 * body and keeping the interface's default carpet rule.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_7715;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_7715.class)
public class WallHangingSignImpl implements CarpetLoggable {
    /**
     * The handler runs first, then the original method_9515 continues with the same builder.
     */
    @Inject(method = "method_9515", at = @At("HEAD"))
    public void appendProperties(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo info) {
        builder.method_11667(CARPETLOGGING);
    }
}
