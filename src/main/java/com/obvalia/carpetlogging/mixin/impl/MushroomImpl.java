/*
 * Adds CarpetLoggable to class_2420 through a class_2248 subclass: the constructor calls
 * method_11657 with LoggingType.NONE, method_9515 passes CARPETLOGGING to the builder, and
 * allowParticularCarpetOnly admits only MOSS.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2420;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_2420.class)
public class MushroomImpl extends class_2248 implements CarpetLoggable {
    public MushroomImpl(class_4970.class_2251 settings) {
        super(settings);
        this.method_9564().method_11657(CARPETLOGGING, LoggingType.NONE);
    }

    /**
     * Returns true only for MOSS. Any other value of type yields false.
     */
    @Override
    public boolean allowParticularCarpetOnly(LoggingType type) {
        // Since == does not dereference type, a null argument gives false rather than throwing.
        return type == LoggingType.MOSS;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(CARPETLOGGING);
    }
}
