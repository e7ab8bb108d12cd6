/*
 * Mixes CarpetLoggable into class_5553 through a class_2248 subclass: method_9515 hands
 * CARPETLOGGING to the builder, and the constructor calls method_11657 with LoggingType.NONE.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4970;
import net.minecraft.class_5553;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_5553.class)
public class LavaCauldronImpl extends class_2248 implements CarpetLoggable {
    public LavaCauldronImpl(class_4970.class_2251 settings) {
        super(settings);
        this.method_9564().method_11657(CARPETLOGGING, LoggingType.NONE);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(CARPETLOGGING);
    }
}
