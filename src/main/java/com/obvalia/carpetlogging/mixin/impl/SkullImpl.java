/*
 * Adds CarpetLoggable to class_2484 and injects into method_9515 to pass CARPETLOGGING to the
 * builder.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2484;
import net.minecraft.class_2680;
import net.minecraft.class_2689;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2484.class)
public class SkullImpl implements CarpetLoggable {
	/**
	 * Injected at HEAD, so it precedes the target's own body, which still runs because ci is not
	 * cancelled.
	 */
	@Inject(method = "method_9515", at = @At("HEAD"))
	public void appendProperties(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci){
		builder.method_11667(CARPETLOGGING);
	}
}
