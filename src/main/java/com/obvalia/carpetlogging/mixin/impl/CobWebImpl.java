/*
 * Gives class_2560 the CARPETLOGGING property through a method_9515 override; with no
 * allowParticularCarpetOnly override, CarpetLoggable's own version decides which carpets are
 * accepted.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2560;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_2560.class)
public class CobWebImpl extends class_2248 implements CarpetLoggable {
    public CobWebImpl(class_4970.class_2251 settings) {
        super(settings);
        this.method_9564().method_11657(CARPETLOGGING, LoggingType.NONE);
    }

    /**
     * Without a super call, the builder receives CARPETLOGGING alone from this override.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(CARPETLOGGING);
    }
}
