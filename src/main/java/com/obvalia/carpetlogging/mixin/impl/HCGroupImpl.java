/*
 * Applies the same members to class_2354, class_2389 and class_2538: each gains CarpetLoggable and
 * an injection into method_9515 that hands CARPETLOGGING to the builder.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2354;
import net.minecraft.class_2389;
import net.minecraft.class_2538;
import net.minecraft.class_2680;
import net.minecraft.class_2689;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({class_2354.class, class_2389.class, class_2538.class})
public class HCGroupImpl implements CarpetLoggable {
	// Runs at HEAD, ahead of each target's own body, which still runs since ci is left
	// uncancelled.
	@Inject(method = "method_9515", at = @At(value = "HEAD"))
	public void appendProperties(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci) {
		builder.method_11667(CARPETLOGGING);
	}

}
