/*
 * Mixin merged into class_5554 that makes it implement CarpetLoggable and, on entry to its
 * method_9515, hands CARPETLOGGING to the builder that method receives.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging.impl;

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
     * Running at HEAD puts CARPETLOGGING on the builder before the target's own body; the callback
     * is never cancelled.
     */
    @Inject(method = "method_9515", at = @At(value = "HEAD"))
    public void appendProperties(class_2689.class_2690<class_2248, class_2680> stateManager, CallbackInfo ci) {
        stateManager.method_11667(CARPETLOGGING);
    }

}
