/*
 * Mixin that makes class_2420 implement CarpetLoggable, supplies a method_9515 that passes
 * CARPETLOGGING to the builder, and limits the accepted carpet type to MOSS.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging.impl;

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
        this.method_9564().method_11657(CARPETLOGGING,LoggingType.NONE);
    }

    /**
     * No super call is made, so this body passes only CARPETLOGGING to the builder.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(CARPETLOGGING);
    }

    /**
     * Returns true only for LoggingType.MOSS; NONE, any other value and null all give false.
     */
    public boolean allowParticularCarpetOnly(LoggingType type){
        return type == LoggingType.MOSS;
    }
}
