/*
 * Gives class_2310 the CarpetLoggable interface through a class_2248 subclass whose method_9515
 * passes CARPETLOGGING to the builder, with the constructor calling method_11657 for
 * LoggingType.NONE.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2310;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_2310.class)
public class HCBImpl extends class_2248 implements CarpetLoggable {

    public HCBImpl(class_4970.class_2251 settings) {
        super(settings);
        this.method_9564().method_11657(CARPETLOGGING, LoggingType.NONE);
    }

    /**
     * Only CARPETLOGGING is handed to the builder here.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    	builder.method_11667(CARPETLOGGING);
    }


}
