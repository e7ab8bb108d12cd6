/*
 * Mixin that makes class_2435 implement CarpetLoggable and gives it a method_9515 listing
 * CARPETLOGGING together with class_2484.field_11505.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2435;
import net.minecraft.class_2484;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_2435.class)
public class PlayerSkullImpl extends class_2248 implements CarpetLoggable {
    /**
     * Takes the state from method_9564, sets CARPETLOGGING to NONE and field_11505 to 0, and
     * passes the result to method_9590.
     */
    public PlayerSkullImpl(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(CARPETLOGGING, LoggingType.NONE).method_11657(class_2484.field_11505, 0));
    }
    /**
     * This body makes no super call, so it passes exactly these two properties, field_11505
     * included, to the builder.
     */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(CARPETLOGGING, class_2484.field_11505);
    }
}
