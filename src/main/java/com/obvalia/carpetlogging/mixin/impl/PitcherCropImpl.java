/*
 * Makes class_8237 implement CarpetLoggable without adding any members or injections.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_8237;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_8237.class)
public class PitcherCropImpl implements CarpetLoggable {
}
