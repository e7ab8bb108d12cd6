/*
 * Lets class_5800 hold a carpet, moss only: the method_9515 override gives its states
 * CARPETLOGGING and allowParticularCarpetOnly filters the carpet type.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4970;
import net.minecraft.class_5800;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_5800.class)
public class AzaleaBushImpl extends class_2248 implements CarpetLoggable {
    public AzaleaBushImpl(class_4970.class_2251 settings) {
        super(settings);
        this.method_9564().method_11657(CARPETLOGGING, LoggingType.NONE);
    }

    /**
     * No super call, so CARPETLOGGING is the only property this override appends.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(CARPETLOGGING);
    }

    /**
     * For example, MOSS returns true while NONE or any other type returns false.
     */
    @Override
    public boolean allowParticularCarpetOnly(LoggingType type) {
        return type == LoggingType.MOSS;
    }
}
