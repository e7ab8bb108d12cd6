package com.obvalia.carpetlogging.mixin.impl;

import com.obvalia.carpetlogging.api.CarpetLoggable;
import com.obvalia.carpetlogging.api.CarpetUtils;

import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4970;
import net.minecraft.class_5546;
import net.minecraft.class_5712;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives empty cauldrons the carpet-logging property and keeps the carpet when rain or snow fills
 * them.
 */
@Mixin(class_5546.class)
public abstract class CauldronImpl extends class_2248 implements CarpetLoggable {
    @Shadow
    protected static boolean method_31636(class_1937 world, class_1959.class_1963 precipitation) { return false; }

    public CauldronImpl(class_4970.class_2251 settings) {
        super(settings);
        this.method_9564().method_11657(CARPETLOGGING, LoggingType.NONE);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(CARPETLOGGING);
    }

    @Inject(method = "method_9504", at = @At("HEAD"), cancellable = true)
    private void keepCarpetOnPrecipitation(class_2680 state, class_1937 world, class_2338 pos, class_1959.class_1963 precipitation, CallbackInfo ci) {
        // Read before the checks; the carpet type of the cauldron's state is applied to the filled
        // cauldron's state.
        LoggingType loggingType = CarpetUtils.getCarpetType(state);
        // Only fills when the shadowed precipitation check passes and the cauldron already holds a
        // carpet; an un-logged cauldron falls through to the original method.
        if (method_31636(world, precipitation) && CarpetUtils.isCarpetLogged(state)) {
            if (precipitation == class_1959.class_1963.field_9382) {
                // The new cauldron state carries the carpet type so filling does not drop the
                // carpet; a game event is then emitted for the change.
                world.method_8501(pos, class_2246.field_27097.method_9564().method_11657(CARPETLOGGING, loggingType));
                world.method_33596(null, class_5712.field_28733, pos);
            } else if (precipitation == class_1959.class_1963.field_9383) {
                world.method_8501(pos, class_2246.field_27878.method_9564().method_11657(CARPETLOGGING, loggingType));
                world.method_33596(null, class_5712.field_28733, pos);
            }
        }
        // A carpet-logged cauldron never reaches the original, filled or not: it would fill it
        // without the carpet.
        if (CarpetUtils.isCarpetLogged(state)) ci.cancel();
    }
}
