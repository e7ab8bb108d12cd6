/*
 * Mixin for class_2521 that extends class_2248 so it can declare method_9515 directly instead of
 * injecting into it, handing CARPETLOGGING and class_2741.field_12533 over in one call; only MOSS
 * is accepted.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2521;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_2521.class)
public class TallFlowerImpl extends class_2248 implements CarpetLoggable
{
    /**
     * super(settings) is required because this class extends class_2248.
     */
    public TallFlowerImpl(class_4970.class_2251 settings) {
        super(settings);
        // The chain starts from method_9564(), with CARPETLOGGING at NONE and
        // class_2741.field_12533 at class_2756.field_12607.
        method_9564().method_11657(CARPETLOGGING, LoggingType.NONE).method_11657(class_2741.field_12533, class_2756.field_12607);
    }
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(CARPETLOGGING, class_2741.field_12533);
    }
    @Override
    public boolean allowParticularCarpetOnly(LoggingType type) {
        return type == LoggingType.MOSS;
    }
}
