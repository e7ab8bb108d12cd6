/*
 * Adds CarpetLoggable to class_4771 through a class_2248 subclass: method_9515 passes
 * CARPETLOGGING to the builder, the constructor calls method_11657 with LoggingType.NONE, and
 * allowParticularCarpetOnly limits the accepted type to MOSS.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4771;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_4771.class)
public class FungusBlockImpl extends class_2248 implements CarpetLoggable {
    public FungusBlockImpl(class_4970.class_2251 settings) {
        super(settings);
        this.method_9564().method_11657(CARPETLOGGING, LoggingType.NONE);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(CARPETLOGGING);
    }

    /**
     * True only when type is MOSS. Every other LoggingType, including NONE, gives false.
     */
    @Override
    public boolean allowParticularCarpetOnly(LoggingType type) {
        // Because == never dereferences type, a null argument returns false instead of throwing.
        return type == LoggingType.MOSS;
    }
}
