/*
 * Lets a carpet item be put into an existing block as a carpet layer, and changes the sound
 * reported for carpet-logged states. The head injection into method_7712 checks the block at the
 * context's position with CarpetUtils and writes the state from CarpetUtils.setCarpet. It then
 * plays the carpet block's sound, uses up one item and returns early with a result. If any check
 * or the world write fails, no value is set and the original method runs unchanged.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging;

import com.obvalia.carpetlogging.api.CarpetLoggable;
import com.obvalia.carpetlogging.api.CarpetUtils;

import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1747.class)
public class BlockItemMixin{

    @Inject(method = "method_7712",at = @At("HEAD"), cancellable = true)
    private void CarpetLoggingPlace(class_1750 context, CallbackInfoReturnable<class_1269> info){
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 currentState = world.method_8320(pos);
        class_1799 stack = context.method_8041();
        // The carpet type comes from the item in the context's stack, so the checks below test
        // that type against the block already at the position, not against a new block.
        CarpetLoggable.LoggingType type = CarpetLoggable.LoggingType.itemFromCarpet(stack.method_7909());

        if(CarpetUtils.canCarpetlog(currentState) && CarpetUtils.canLogType(currentState,type)) {
            class_2680 newState = CarpetUtils.setCarpet(currentState, type);

            // The sound and the item cost follow only a successful method_8652 write; if it
            // returns false, no return value is set and normal placement goes ahead.
            if(world.method_8652(pos,newState,3)){
                class_2680 carpetState = type.getCarpetBlock().method_9564();
                world.method_8396(context.method_8036(),
                        pos,
                        carpetState.method_26231().method_10598(),
                        class_3419.field_15245,
                        1.0f, 1.0f);
                // One item is removed unless method_8036() is null or its
                // method_31549().field_7477 flag is set.
                if(context.method_8036() != null && !context.method_8036().method_31549().field_7477){
                    stack.method_7934(1);
                }
                // Setting a return value on a cancellable head injection skips the rest of the
                // original method.
                info.setReturnValue(class_1269.field_5812);
            }
        }
    }
//sounds
    @Inject(method = "method_19260",at = @At("HEAD"),cancellable = true)
    private void getCarpetSound(class_2680 state, CallbackInfoReturnable<class_3414> cir) {
        // The sound is computed for every state: MOSS selects the class_2246.field_28681 sound,
        // and every other type, NONE included, selects the class_2246.field_10446 one.
        var carpetType = CarpetUtils.getCarpetType(state);
        var carpetSound = carpetType == CarpetLoggable.LoggingType.MOSS ? class_2246.field_28681.method_9564().method_26231().method_10598()
                : class_2246.field_10446.method_9564().method_26231().method_10598();

        // Only states that pass this instanceof check get the replacement; all others discard the
        // computed sound and keep the original method's result.
        if(state instanceof CarpetLoggable) {
            cir.setReturnValue(carpetSound);
        }
    }

}
