package com.obvalia.carpetlogging.mixin;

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

/**
 * Mixin into the block item so that using a carpet item on a block that can hold one merges the
 * carpet into that block instead of placing it normally.
 */
@Mixin(class_1747.class)
public class BlockItemMixin {

    /**
     * Runs at HEAD and may cancel, so a carpetlogged placement skips vanilla placement entirely;
     * if no return value is set, vanilla placement runs unchanged.
     */
    @Inject(method = "method_7712", at = @At("HEAD"), cancellable = true)
    private void CarpetLoggingPlace(class_1750 context, CallbackInfoReturnable<class_1269> info) {
        class_1937 world = context.method_8045(); // context.getWorld()
        class_2338 pos = context.method_8037(); // context.getBlockPos()
        // The state read is the block at the context position, which is the block being
        // carpetlogged, not the neighbouring cell where a normal placement would land.
        class_2680 currentState = world.method_8320(pos); // world.getBlockState(pos)
        class_1799 stack = context.method_8041(); // context.getStack()

        // Determine the carpet type from the item
        CarpetLoggable.LoggingType type = CarpetLoggable.LoggingType.itemFromCarpet(stack.method_7909()); // stack.getItem()

        // Check if the current block can be carpetlogged and the type is valid
        if (CarpetUtils.canCarpetlog(currentState) && CarpetUtils.canLogType(currentState, type)) {

            // Set the carpet state and apply it to the block
            class_2680 newState = CarpetUtils.setCarpet(currentState, type);
            // Flag 3 notifies neighbours and sends the update to clients; the sound, item use and
            // SUCCESS only happen when the state actually changed.
            if (world.method_8652(pos, newState, 3)) { // world.setBlockState(pos, newState, 3)
                // The sound comes from the plain carpet block's default state, because the merged
                // state carries the host block's sound group.
                class_2680 carpetState = type.getCarpetBlock().method_9564(); // type.getCarpetBlock().getDefaultState()
                world.method_8396(
                        context.method_8036(),  // context.getPlayer()
                        pos,
                        carpetState.method_26231().method_10598(), // carpetState.getSoundGroup().getPlaceSound()
                        class_3419.field_15245, // SoundCategory.BLOCKS
                        1.0F, 1.0F);             // volume, pitch

                // Decrement stack if the player is not in creative mode
                if (context.method_8036() != null && !context.method_8036().method_31549().field_7477) { // !player.getAbilities().creativeMode
                    // Placement without a player, such as a null player, never consumes the item.
                    stack.method_7934(1); // stack.decrement(1)
                }

                // Set the result to success
                info.setReturnValue(class_1269.field_5812); // ActionResult.SUCCESS
            }
        }
    }

    /**
     * Replaces the block item's place sound with the moss or wool carpet sound, but only when the
     * state passes the CarpetLoggable check.
     */
    @Inject(method = "method_19260", at = @At("HEAD"), cancellable = true)
    private void getCarpetSound(class_2680 state, CallbackInfoReturnable<class_3414> cir) {
        CarpetLoggable.LoggingType type = CarpetUtils.getCarpetType(state);

        // Determine the carpet sound event based on type
        class_3414 soundEvent = (type == CarpetLoggable.LoggingType.MOSS)
                ? class_2246.field_28681.method_9564().method_26231().method_10598() // getDefaultState().getSoundGroup().getPlaceSound()
                : class_2246.field_10446.method_9564().method_26231().method_10598(); // getDefaultState().getSoundGroup().getPlaceSound()

        // Check if state is an instance of CarpetLoggable and set the return value
        if (state instanceof CarpetLoggable) {
            // Any type other than MOSS falls back to the wool sound, so adding a new carpet type
            // needs its own branch here.
            cir.setReturnValue(soundEvent);
        }
    }

}
