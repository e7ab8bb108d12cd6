/*
 * Adds CarpetLoggable to class_5554 and hooks method_9515 so that CARPETLOGGING is passed to the
 * builder too.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_5554;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_5554.class)
public class RodImpl implements CarpetLoggable {
	/**
	 * Injected at HEAD, before the target's body; ci stays uncancelled, so that body is not
	 * skipped.
	 */
	@Inject(method = "method_9515", at = @At("HEAD"))
	public void appendProperties(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci){
		builder.method_11667(CARPETLOGGING);
	}
}
