/*
 * Adds CarpetLoggable to class_2472 and injects into method_9515 so that CARPETLOGGING is passed
 * to the builder as well.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2472;
import net.minecraft.class_2680;
import net.minecraft.class_2689;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2472.class)
public class SeaPicklesImpl implements CarpetLoggable {
	/**
	 * Runs at HEAD, ahead of the target's own body; leaving ci uncancelled lets that body run
	 * afterwards.
	 */
	@Inject(method = "method_9515", at = @At("HEAD"))
	public void appendProperties(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci){
		builder.method_11667(CARPETLOGGING);
	}
}
