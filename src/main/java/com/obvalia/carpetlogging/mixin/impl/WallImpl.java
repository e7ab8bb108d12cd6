/*
 * Mixin into class_2544 that adds the CARPETLOGGING property to its state builder and wraps the
 * Map.get calls inside method_9530 and method_9549. Before each lookup, a state that CarpetUtils
 * reports as carpet-logged is replaced by the same state with CARPETLOGGING set to NONE. This way
 * logged and unlogged variants resolve to one map entry.
 */
package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;
import com.obvalia.carpetlogging.api.CarpetUtils;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.Map;

import net.minecraft.class_2248;
import net.minecraft.class_2544;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2544.class)
public class WallImpl implements CarpetLoggable {

    @Shadow @Final private Map<class_2680, class_265> field_22161;

    // Add property
    @Inject(method = "method_9515", at = @At("HEAD"))
    public void appendProperties(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci) {
        // Runs at HEAD, ahead of the original method's own properties, so every state of the block
        // carries CARPETLOGGING.
        builder.method_11667(CARPETLOGGING);
    }

    // Look up the outline shape of the state without carpet logging
    @WrapOperation(method = "method_9530", at = @At(value = "INVOKE", target = "Ljava/util/Map;get(Ljava/lang/Object;)Ljava/lang/Object;"))
    public Object getOutlineShape(Map instance, Object o, Operation<Object> original) {
        // Keys that are not class_2680 pass through unchanged.
        if (o instanceof class_2680 state) {
            if (CarpetUtils.isCarpetLogged(state)) {
                o = state.method_11657(CARPETLOGGING, CarpetLoggable.LoggingType.NONE);
            }
        }
        // Hands the possibly replaced key to the wrapped Map.get.
        return original.call(instance, o);
    }

    // Look up the collision shape of the state without carpet logging
    @WrapOperation(method = "method_9549", at = @At(value = "INVOKE", target = "Ljava/util/Map;get(Ljava/lang/Object;)Ljava/lang/Object;"))
    public Object getCollisionShape(Map instance, Object o, Operation<Object> original) {
        if (o instanceof class_2680 state) {
            if (CarpetUtils.isCarpetLogged(state)) {
                // This is the same substitution as in getOutlineShape, so the collision lookup
                // uses the same key as the outline lookup.
                o = state.method_11657(CARPETLOGGING, CarpetLoggable.LoggingType.NONE);
            }
        }
        return original.call(instance, o);
    }
}
