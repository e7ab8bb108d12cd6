/*
 * Adds CarpetLoggable to class_9366 and injects into its method_9515 so CARPETLOGGING goes to the
 * builder as well.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_9366;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_9366.class)
public class HeavyCoreImpl implements CarpetLoggable {
	/**
	 * Being at HEAD, this call comes first; the target's body follows, as ci is never cancelled.
	 */
	@Inject(method = "method_9515", at = @At("HEAD"))
	public void appendProperties(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci) {
		builder.method_11667(CARPETLOGGING);
	}
}
