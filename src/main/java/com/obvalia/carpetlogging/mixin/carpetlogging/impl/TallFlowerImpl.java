/*
 * Mixin that makes class_2521 implement CarpetLoggable, supplies a method_9515 listing
 * CARPETLOGGING with class_2741.field_12533, and accepts only the MOSS carpet type.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging.impl;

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
public class TallFlowerImpl extends class_2248 implements CarpetLoggable {

    public TallFlowerImpl(class_4970.class_2251 settings) {
        super(settings);
        // Chains two method_11657 calls on method_9564(): CARPETLOGGING to NONE, then
        // class_2741.field_12533 to class_2756.field_12607.
        this.method_9564()
                .method_11657(CARPETLOGGING,LoggingType.NONE)
                .method_11657(class_2741.field_12533, class_2756.field_12607);
    }

    /**
     * This body makes no super call, so it passes exactly these two properties, field_12533
     * included, to the builder.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(CARPETLOGGING, class_2741.field_12533);
    }

    /**
     * Returns true only for LoggingType.MOSS; NONE, any other value and null give false.
     */
    public boolean allowParticularCarpetOnly(LoggingType type){
        return type == LoggingType.MOSS;
    }
}
