/*
 * Mixes CarpetLoggable into class_2435 through a class_2248 subclass whose method_9515 hands the
 * builder three values, CARPETLOGGING, class_2484.field_11505 and POWERED, while the constructor
 * passes matching settings to method_9590.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2435;
import net.minecraft.class_2484;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_2435.class)
public class PlayerSkullImpl extends class_2248 implements CarpetLoggable {

    @Unique private static final class_2746 POWERED = class_2741.field_12484;

    public PlayerSkullImpl(class_4970.class_2251 settings) {
        super(settings);
        // The chain sets each of the three values passed in method_9515, to LoggingType.NONE, 0
        // and false in turn.
        this.method_9590(this.method_9564().method_11657(CARPETLOGGING, LoggingType.NONE).method_11657(class_2484.field_11505, 0).method_11657(POWERED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(CARPETLOGGING, class_2484.field_11505, POWERED);
    }
}
