/*
 * Rewrites results of class_4970.class_4971 for states that CarpetUtils reports as carpet-logged.
 * Six shape getters hand three things to CarpetUtils.getModifiedShape: their result, the state
 * from method_26233, and a lambda that re-invokes the same getter. The method_26205 result, the
 * method_26165 value and the method_29291 flag are replaced based on the carpet type. A head
 * injection into method_26166 decides replaceability from the held item, and a wrapped constructor
 * call ORs carpet-logging into method_9526's result.
 */
package com.obvalia.carpetlogging.mixin;

import com.obvalia.carpetlogging.api.CarpetLoggable;
import com.obvalia.carpetlogging.api.CarpetUtils;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3620;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4970.class_4971.class)
public abstract class BlockStateMixin {

    @Shadow
    protected abstract class_2680 method_26233();

    @Shadow public abstract class_2248 method_26204();

    @ModifyReturnValue(method = "method_26194", at=@At("RETURN"))
    public class_265 carpetCollisionShape(class_265 original, class_1922 world, class_2338 pos, class_3726 context) {
        // Only blocks whose field_23159 flag, read through AbstractBlockAccessor, is true get the
        // modified shape. The lambda calls method_26194 on whatever state getModifiedShape
        // supplies, so that call passes through this injector again.
        return ((AbstractBlockAccessor)this.method_26204()).collidable() ? CarpetUtils.getModifiedShape(original, method_26233(), (state) -> state.method_26194(world, pos, context)): original;
    }

    @ModifyReturnValue(method = "method_26172", at=@At("RETURN"))
    public class_265 carpetOutlineShape(class_265 original, class_1922 world, class_2338 pos, class_3726 context) {
        // There is no flag check here or in the four getters below, so their shapes are modified
        // for every block.
        return CarpetUtils.getModifiedShape(original, method_26233(), (state) -> state.method_26172(world, pos, context));
    }

    @ModifyReturnValue(method="method_26224", at=@At("RETURN"))
    public class_265 carpetRaycastShape(class_265 original, class_1922 world, class_2338 pos) {
        return CarpetUtils.getModifiedShape(original, method_26233(), (state) -> state.method_26224(world, pos));
    }

    @ModifyReturnValue(method="method_26202", at=@At("RETURN"))
    public class_265 carpetVisualShape(class_265 original, class_1922 world, class_2338 pos, class_3726 context) {
        return CarpetUtils.getModifiedShape(original, method_26233(), (state) -> state.method_26202(world, pos, context));
    }

    @ModifyReturnValue(method="method_26222", at=@At("RETURN"))
    public class_265 carpetBlockSupportShape(class_265 original, class_1922 world, class_2338 pos) {
        return CarpetUtils.getModifiedShape(original, method_26233(), (state) -> state.method_26222(world, pos));
    }

    @ModifyReturnValue(method = "method_26201", at=@At("RETURN"))
    public class_265 getCarpetCullingShape(class_265 original, class_1922 world, class_2338 pos) {
        return CarpetUtils.getModifiedShape(original, method_26233(), (state) -> state.method_26201(world, pos));
    }

    @ModifyReturnValue(method = "method_26205", at=@At("RETURN"))
    public class_3620 getMapColor(class_3620 original) {
        class_2680 blockState = method_26233();
        CarpetLoggable.LoggingType type = CarpetUtils.getCarpetType(blockState);
        // A carpet-logged state whose type is NONE keeps its original method_26205 result.
        if (CarpetUtils.isCarpetLogged(blockState) && type != CarpetLoggable.LoggingType.NONE) {
            return type.getCarpetMapColor();
        }
        return original;
    }

    @ModifyReturnValue(method="method_26165", at = @At("RETURN"))
    public float carpetBreakingDelta(float original, class_1657 player, class_1922 world, class_2338 pos){
        class_2680 state = method_26233();
        if(CarpetUtils.isCarpetLogged(state)){
            CarpetLoggable.LoggingType type = CarpetUtils.getCarpetType(state);
            if (type!= CarpetLoggable.LoggingType.NONE){
                // Carpet-logged blocks break as fast as the carpet itself
                class_2680 carpetState = CarpetUtils.getCarpetType(state).getCarpetBlock().method_9564();

                // The carpet block's default state is evaluated with the same player, world and
                // position. A NONE type, or a state that is not carpet-logged, keeps the original
                // value.
                return carpetState.method_26165(player, world, pos);
            }
        }
        return original;

    }
    @ModifyReturnValue(method = "method_29291", at=@At("RETURN"))
    private boolean bypassToolRequirement(boolean original){
        // Carpet-logged states always yield false; every other state keeps the original result.
        return (!CarpetUtils.isCarpetLogged(this.method_26233())) && original;
    }

    @Inject(method = "method_26166", at = @At("HEAD"), cancellable = true)
    public void canReplace(class_1750 context, CallbackInfoReturnable<Boolean> cir){
        class_2680 state = method_26233();
        class_1799 stack = context.method_8041();
        // Items with no carpet type give NONE, which leaves the original method to decide.
        CarpetLoggable.LoggingType type = CarpetLoggable.LoggingType.itemFromCarpet(stack.method_7909());
        if (type != CarpetLoggable.LoggingType.NONE){
            // Once the item and block pass, the result is exactly canCarpetlog's answer and the
            // original body is skipped. If either support check fails, no value is set and the
            // original logic runs.
            if(CarpetUtils.supportsCarpetlogging(state.method_26204()) && CarpetUtils.canLogType(state, type)){
                if(CarpetUtils.canCarpetlog(state)) {
                    cir.setReturnValue(true);
                } else {
                    cir.setReturnValue(false);
                }
            }
        }

    }

    @WrapOperation(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2248;method_9526(Lnet/minecraft/class_2680;)Z"))
    public boolean hasSidedTransparency(class_2248 instance, class_2680 blockState, Operation<Boolean> original){
        // Because the wrapped call sits in the constructor, it is evaluated as each state is
        // built. The state counts as true if method_9526 says so or if it is carpet-logged.
        return original.call(instance, blockState) || CarpetUtils.isCarpetLogged(blockState);
    }

}
