/*
 * Adjusts block-state queries so that carpet-logged states answer with carpet-aware values. Each
 * shape query passes its result to CarpetUtils.getModifiedShape, together with this state and a
 * lambda that repeats the same query on another state. Map colour, breaking progress and the
 * method_29291 flag are overridden once CarpetUtils.isCarpetLogged holds. A head injection decides
 * whether a carpet item may replace this state, and a constructor hook ORs carpet-logging into the
 * method_9526 result.
 */
package com.obvalia.carpetlogging.mixin.carpetlogging;

import com.obvalia.carpetlogging.api.CarpetLoggable;
import com.obvalia.carpetlogging.api.CarpetUtils;
import com.obvalia.carpetlogging.mixin.AbstractBlockAccessor;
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

    /**
     * Supplies the class_2680 that every handler here passes to CarpetUtils.
     */
    @Shadow protected abstract class_2680 method_26233();

    @Shadow public abstract class_2248 method_26204();

    /**
     * The collision shape is changed only when the accessor's collidable() is true for the block
     * from method_26204(); otherwise the original shape is returned untouched.
     */
    @ModifyReturnValue(method = "method_26194",at = @At("RETURN"))
    public class_265 carpetCollisionShape(class_265 original, class_1922 world, class_2338 pos, class_3726 context){
        // The lambda reuses this call's world, position and context, so CarpetUtils can ask the
        // same collision question of whichever state it passes in.
        return ((AbstractBlockAccessor)this.method_26204()).collidable()
                ? CarpetUtils.getModifiedShape(original,this.method_26233(),(state)-> state.method_26194(world,pos,context))
                : original;
    }

    /**
     * Unlike the collision hook, the outline, raycast, visual, support and culling hooks have no
     * collidable gate and always pass through getModifiedShape.
     */
    @ModifyReturnValue(method = "method_26172",at = @At("RETURN"))
    public class_265 carpetOutlineShape(class_265 original, class_1922 world, class_2338 pos, class_3726 context){
        return CarpetUtils.getModifiedShape(original,this.method_26233(),(state)-> state.method_26172(world,pos,context));
    }

    @ModifyReturnValue(method = "method_26224", at = @At("RETURN"))
    public class_265 carpetRaycastShape(class_265 original, class_1922 world, class_2338 pos){
        return CarpetUtils.getModifiedShape(original,this.method_26233(),(state)-> state.method_26224(world,pos));
    }

    @ModifyReturnValue(method = "method_26202",at = @At("RETURN"))
    public class_265 carpetVisualShape(class_265 original, class_1922 world, class_2338 pos, class_3726 context){
        return  CarpetUtils.getModifiedShape(original,this.method_26233(),(state)-> state.method_26202(world,pos,context));
    }

    @ModifyReturnValue(method = "method_26222",at = @At("RETURN"))
    public class_265 carpetBlockSupportShape(class_265 original, class_1922 world, class_2338 pos){
        return CarpetUtils.getModifiedShape(original,this.method_26233(),(state) -> state.method_26222(world,pos));
    }

    @ModifyReturnValue(method = "method_26201",at = @At("RETURN"))
    public class_265 getCarpetCullingShape(class_265 original, class_1922 world, class_2338 pos){
        return  CarpetUtils.getModifiedShape(original,method_26233(),(state)-> state.method_26201(world,pos));
    }

    @ModifyReturnValue(method = "method_26205", at = @At("RETURN"))
    public class_3620 getMapColor(class_3620 original){
        class_2680 blockState = method_26233();
        CarpetLoggable.LoggingType type = CarpetUtils.getCarpetType(blockState);
        // Both tests must pass, so a logged state whose type is NONE keeps its original map
        // colour.
        return CarpetUtils.isCarpetLogged(blockState) && type != CarpetLoggable.LoggingType.NONE ? type.getCarpetMapColor() : original;
    }

    @ModifyReturnValue(method = "method_26165",at = @At("RETURN"))
    public float carpetBreakingDelta(float original, class_1657 player, class_1922 world, class_2338 pos){
        class_2680 state = method_26233();
        // While the state is logged with a type other than NONE, breaking progress is taken from
        // the carpet block's default state with the same player, world and position; in every
        // other case the original value is kept.
        if(CarpetUtils.isCarpetLogged(state)) {
            CarpetLoggable.LoggingType type = CarpetUtils.getCarpetType(state);
            if (type != CarpetLoggable.LoggingType.NONE) {
                class_2680 carpetState = CarpetUtils.getCarpetType(state).getCarpetBlock().method_9564();
                return carpetState.method_26165(player, world, pos);
            }
        }
        return original;
    }

    @ModifyReturnValue(method = "method_29291",at = @At("RETURN"))
    private boolean bypassToolRequirement(boolean original){
        // Any carpet-logged state answers false; other states keep the original value.
        return !CarpetUtils.isCarpetLogged(method_26233()) && original;
    }

    /**
     * With a non-carpet item, the type is NONE and the original method decides. With a carpet item
     * on a block that supports logging and accepts that type, the answer is canCarpetlog(state).
     * If either of those two checks fails, nothing is set and the original result stands.
     */
    @Inject(method = "method_26166",at = @At("HEAD"), cancellable = true)
    public void canReplace(class_1750 context, CallbackInfoReturnable<Boolean> cir){
        class_2680 state = this.method_26233();
        class_1799 stack = context.method_8041();
        CarpetLoggable.LoggingType type = CarpetLoggable.LoggingType.itemFromCarpet(stack.method_7909());

        if (type == CarpetLoggable.LoggingType.NONE) {
            return;
        } else if (CarpetUtils.supportsCarpetlogging(state.method_26204())
                && CarpetUtils.canLogType(state,type)) {
            if(CarpetUtils.canCarpetlog(state)) {
                cir.setReturnValue(true);
            }else{
                cir.setReturnValue(false);
            }
        }
    }

    /**
     * Runs during state construction: a state counts as having the method_9526 property when the
     * block reports it or when CarpetUtils reports the state as carpet-logged.
     */
    @WrapOperation(method = "<init>",at = @At(value = "INVOKE",target = "Lnet/minecraft/class_2248;method_9526(Lnet/minecraft/class_2680;)Z"))
    public boolean hasSidedTransparency(class_2248 instance, class_2680 blockState, Operation<Boolean> original){
        return original.call(instance,blockState) || CarpetUtils.isCarpetLogged(blockState);
    }
}
