/*
 * Makes class_7713 implement CarpetLoggable and, by injecting into method_9515, adds CARPETLOGGING
 * to what the builder receives.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_7713;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_7713.class)
public class HangingSignImpl implements CarpetLoggable {
	/**
	 * The HEAD injection point places this call before the target's own body; ci is not cancelled,
	 * so that body runs too.
	 */
	@Inject(method = "method_9515", at = @At(value = "HEAD"))
	public void appendProperties(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci) {
		builder.method_11667(CARPETLOGGING);
	}
}
