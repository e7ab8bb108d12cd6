/*
 * Mixin that makes class_2527 implement CarpetLoggable and supplies a method_9515 that passes
 * CARPETLOGGING to the builder.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2527;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_2527.class)
public class TorchImpl extends class_2248 implements CarpetLoggable {

    public TorchImpl(class_4970.class_2251 settings) {
        super(settings);
        this.method_9564().method_11657(CARPETLOGGING, LoggingType.NONE);
    }

    /**
     * No super call is made, so CARPETLOGGING is the only property this body passes to the
     * builder.
     */
    public void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(CARPETLOGGING);
    }
}
