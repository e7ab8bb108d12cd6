/*
 * Mixin merged into class_3749 that makes it implement CarpetLoggable and, on entry to its
 * method_9515, hands the CARPETLOGGING constant inherited from CarpetLoggable to the builder that
 * method receives.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3749;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3749.class)
public class LanternImpl implements CarpetLoggable {

    /**
     * Injecting at HEAD runs before the target's own body, so the target still adds its own
     * properties afterwards; the callback is never cancelled.
     */
    @Inject(method = "method_9515", at = @At(value = "HEAD"))
    public void appendProperties(class_2689.class_2690<class_2248, class_2680> stateManager, CallbackInfo ci) {
        stateManager.method_11667(CARPETLOGGING);
    }

}
