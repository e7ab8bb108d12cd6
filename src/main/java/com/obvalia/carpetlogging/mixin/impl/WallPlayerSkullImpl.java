/*
 * Mixin for class_2433 that extends class_2248 and declares its own method_9515 with three keys:
 * CARPETLOGGING, FACING and POWERED. The constructor gives method_9590 a state from method_9564()
 * that holds a value for each of those same keys.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2433;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_2433.class)
public class WallPlayerSkullImpl extends class_2248 implements CarpetLoggable {
    @Unique
    private static final class_2753 FACING = class_2383.field_11177;
    @Unique
    private static final class_2746 POWERED = class_2741.field_12484;

    /**
     * Its starting values are CARPETLOGGING NONE, FACING class_2350.field_11043 and POWERED false.
     * Each method_11657 works on the result of the previous call.
     */
    public WallPlayerSkullImpl(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564()
                .method_11657(CARPETLOGGING, LoggingType.NONE)
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(POWERED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(CARPETLOGGING, FACING, POWERED);
    }
}
