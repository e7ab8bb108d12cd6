/*
 * Makes class_3713 implement CarpetLoggable and injects into its method_9515 so the builder also
 * receives CARPETLOGGING.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3713;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3713.class)
public class GrindStoneImpl implements CarpetLoggable {
	/**
	 * At HEAD this runs before the target's own body, which still runs afterwards because ci is
	 * never cancelled.
	 */
	@Inject(method = "method_9515", at = @At(value = "HEAD"))
	public void appendProperties(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci) {
		builder.method_11667(CARPETLOGGING);
	}
}
