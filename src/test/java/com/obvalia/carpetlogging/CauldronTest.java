/*
 * Puts a cauldron state into a fresh class_3218 built on a scripted random source, calls the
 * block's method_9504 with a precipitation kind and reads back the state at the same position. The
 * first test expects field_9382 and field_9383 to turn a RED-logged empty cauldron into the
 * RED-logged states of class_2246.field_27097 and field_27878, and an unlogged one into the plain
 * field_27097 state. The second expects the logged state unchanged for every precipitation value.
 */
package com.obvalia.carpetlogging;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.obvalia.carpetlogging.api.CarpetLoggable.LoggingType;
import com.obvalia.carpetlogging.api.CarpetUtils;

import java.util.Iterator;
import java.util.List;

import net.fabricmc.loader.launch.Knot;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 9: rain and snow filling an empty cauldron keep its carpet; a carpet-logged cauldron that is not filled keeps it too. */
class CauldronTest {
    private static final class_2338 POS = new class_2338(0, 70, 0);

    @BeforeAll
    static void launch() {
        Knot.launch(new String[0]);
    }

    /**
     * Each call builds a new world, so ticks never share state. The random source is a lambda, so
     * every caller scripts the rolls it gets.
     */
    private static class_2680 tick(class_2680 state, class_5819 random, class_1959.class_1963 precipitation) {
        class_3218 world = new class_3218(random);
        world.method_8501(POS, state);
        state.method_26204().method_9504(state, world, POS, precipitation);
        return world.method_8320(POS);
    }

    @Test
    void precipitationFillsTheCauldronAndKeepsTheCarpet() {
        class_2680 red = CarpetUtils.setCarpet(class_2246.field_10593.method_9564(), LoggingType.RED);
        // A roll of 0.0F is used for every tick here, so whatever chance check the tick makes
        // passes and the cauldron fills.
        assertSame(CarpetUtils.setCarpet(class_2246.field_27097.method_9564(), LoggingType.RED), tick(red, () -> 0.0F, class_1959.class_1963.field_9382));
        assertSame(CarpetUtils.setCarpet(class_2246.field_27878.method_9564(), LoggingType.RED), tick(red, () -> 0.0F, class_1959.class_1963.field_9383));
        assertSame(class_2246.field_27097.method_9564(), tick(class_2246.field_10593.method_9564(), () -> 0.0F, class_1959.class_1963.field_9382));
    }

    @Test
    void aFailedRollOrClearSkiesLeaveTheCarpetInTheEmptyCauldron() {
        class_2680 red = CarpetUtils.setCarpet(class_2246.field_10593.method_9564(), LoggingType.RED);
        for (class_1959.class_1963 precipitation : class_1959.class_1963.values()) {
            // The first roll is 0.5, and the unchanged result shows that roll counts as failing.
            // The 0.0 is reached only if the tick rolls a second time, and a third roll would
            // throw NoSuchElementException.
            Iterator<Float> rolls = List.of(0.5F, 0.0F).iterator();
            assertSame(red, tick(red, rolls::next, precipitation), precipitation.toString());
        }
    }
}
