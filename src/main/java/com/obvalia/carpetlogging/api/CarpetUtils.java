/*
 * Static helpers that read and change the carpet held in a block state. Each first checks that the
 * state's block implements CarpetLoggable and otherwise returns a neutral result: false, NONE or
 * the input unchanged. Reads and writes go through the block's carpetProperty(), so a block that
 * supplies its own property is handled the same way. getModifiedShape merges a logged carpet's
 * shape into the block's shape.
 */
package com.obvalia.carpetlogging.api;

import java.util.function.Function;

import net.minecraft.class_2248;
import net.minecraft.class_2320;
import net.minecraft.class_2482;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_2771;

public class CarpetUtils {
    public static boolean supportsCarpetlogging(class_2248 block) {
        return block instanceof CarpetLoggable;
    }

    public static boolean canCarpetlog(class_2680 state) {
        if (!supportsCarpetlogging(state.method_26204())) return false;
        // class_2482 states whose field_12485 is field_12682 are refused before the block's own
        // rule is asked.
        if(state.method_26204() instanceof class_2482) {
            class_2771 type = state.method_11654(class_2741.field_12485);
            if (type == class_2771.field_12682) return false;
        }
        // Only the lower half of a two-block plant can hold a carpet
        if(state.method_26204() instanceof class_2320) {
            class_2756 half = state.method_11654(class_2741.field_12533);
            if (half != class_2756.field_12607) return false;
        }
        CarpetLoggable block = (CarpetLoggable) state.method_26204();
        // Both halves are needed: the block's hook may be overridden to allow more, and !hasCarpet
        // still rejects a state that already holds a carpet.
        return block.canCarpetlog(state) && !hasCarpet(state);
    }

    public static boolean hasCarpet(class_2680 state) {
        return getCarpetType(state) != CarpetLoggable.LoggingType.NONE;
    }

    public static CarpetLoggable.LoggingType getCarpetType(class_2680 state) {
        class_2248 block = state.method_26204();
        if (!supportsCarpetlogging(block)) return CarpetLoggable.LoggingType.NONE;

        // The cast runs only after the instanceof check above; the property read is the block's
        // own one, which may differ from CARPETLOGGING.
        return state.method_11654(((CarpetLoggable) block).carpetProperty());
    }

    public static boolean canLogType(final class_2680 state, CarpetLoggable.LoggingType type) {
        if (!supportsCarpetlogging(state.method_26204())) return false;
        CarpetLoggable carpetLoggable = ((CarpetLoggable) state.method_26204());
        // Unlike canCarpetlog, this skips the class_2482, class_2320 and hasCarpet checks and
        // combines only the block's canCarpetlog with its per-type allowParticularCarpetOnly veto.
        return carpetLoggable.canCarpetlog(state) && carpetLoggable.allowParticularCarpetOnly(type);
    }

    public static class_2680 setCarpet(class_2680 state, CarpetLoggable.LoggingType type) {
        class_2248 block = state.method_26204();
        // States of other blocks come back unchanged, so any state can be passed in; passing NONE
        // removes the carpet.
        if (!supportsCarpetlogging(block)) return state;
        return state.method_11657(((CarpetLoggable) block).carpetProperty(), type);
    }

    public static boolean isCarpetLogged(class_2680 state) {
        // Gives the same answer as hasCarpet for any non-null state, but returns false for null
        // instead of dereferencing it.
        return state != null && supportsCarpetlogging(state.method_26204()) && getCarpetType(state) != CarpetLoggable.LoggingType.NONE;
    }

    public static class_265 getModifiedShape(class_265 original, class_2680 state, Function<class_2680, class_265> shapeGetter)
    {
        if (!supportsCarpetlogging(state.method_26204())) {
            return original;
        }
        class_265 finalShape = original;
        CarpetLoggable.LoggingType type = getCarpetType(state);
        if (type != CarpetLoggable.LoggingType.NONE) {
            // The carpet's shape is taken from its block's default state through the caller's
            // shapeGetter; if that returns null, original is kept unchanged.
            class_265 carpetShape = shapeGetter.apply(type.getCarpetBlock().method_9564());
            if (carpetShape != null) {
                finalShape = class_259.method_1084(carpetShape, finalShape);
                if (state.method_28498(class_2741.field_12485)) {
                    // True only when the state already holds field_12681, because setting a
                    // property to its current value gives back the same state. In that case a
                    // fixed box from 0,0,0 to 16,9,16, nine sixteenths tall, replaces both the
                    // original and the carpet shapes.
                    if (state == state.method_11657(class_2741.field_12485, class_2771.field_12681)) {
                        finalShape = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 9.0, 16.0);
                    }
                }
            }
        }
        return finalShape;
    }

    public static class_2680 getStateWithoutCarpet(class_2680 state) {
        // Goes through setCarpet, so a block that overrides carpetProperty() is reset through its
        // own property.
        return isCarpetLogged(state) ?
                setCarpet(state, CarpetLoggable.LoggingType.NONE) : state;
    }
}
