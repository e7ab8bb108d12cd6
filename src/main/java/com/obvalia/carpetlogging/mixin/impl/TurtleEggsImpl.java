package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2542;
import net.minecraft.class_2680;
import net.minecraft.class_2689;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Makes turtle eggs carpet-loggable; the constant is reached through the interface name and no
 * allowParticularCarpetOnly override applies.
 */
@Mixin(class_2542.class)
public class TurtleEggsImpl implements CarpetLoggable {
    /**
     * HEAD injection adds CARPETLOGGING before the block's own properties; the original method
     * continues normally.
     */
    @Inject(method = "method_9515", at = @At("HEAD"))
    public void appendProperties(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo info) {
        builder.method_11667(CarpetLoggable.CARPETLOGGING);
    }
}
