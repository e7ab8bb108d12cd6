/*
 * Makes class_8237 implement CarpetLoggable, adding nothing to its method_9515.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_8237;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_8237.class)
public class PitcherCropImpl implements CarpetLoggable {

}
