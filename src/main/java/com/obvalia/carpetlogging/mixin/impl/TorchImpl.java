/*
 * Mixin for class_2527 that extends class_2248 and declares method_9515 itself, passing only
 * CARPETLOGGING to the builder.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2527;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_2527.class)
public class TorchImpl extends class_2248 implements CarpetLoggable {

    /**
     * The super call is needed because the class extends class_2248.
     */
    public TorchImpl(class_4970.class_2251 settings) {
        super(settings);
        // The chain starts from method_9564() with CARPETLOGGING set to NONE.
        method_9564().method_11657(CARPETLOGGING, LoggingType.NONE);
    }

    @Override
    public void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(CARPETLOGGING);
    }
}
