/*
 * Mixin that makes class_2433 implement CarpetLoggable and gives it a method_9515 listing
 * CARPETLOGGING together with a FACING property.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2433;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_2433.class)
public class WallPlayerSkullImpl extends class_2248 implements CarpetLoggable {
    /**
     * Shared by the constructor and method_9515, so both name the same property object,
     * class_2383.field_11177.
     */
    private static final class_2753 FACING = class_2383.field_11177;

    /**
     * Takes the state from method_9564, sets CARPETLOGGING to NONE and FACING to
     * class_2350.field_11043, and passes the result to method_9590.
     */
    public WallPlayerSkullImpl(class_4970.class_2251 settings) {
        super(settings);

        this.method_9590(this.method_9564().method_11657(CARPETLOGGING, LoggingType.NONE)
                .method_11657(FACING, class_2350.field_11043));
    }

    /**
     * This body makes no super call, so it passes exactly these two properties to the builder,
     * FACING included.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(CARPETLOGGING, FACING);
    }
}
