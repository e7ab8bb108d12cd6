/*
 * Drives placement, breaking, shapes, map colour and CarpetUtils through the game's own methods,
 * against a class_3218 world and a class_1657 player built per test instance after Knot has
 * launched once. Placement calls the item's method_7712 with a class_1750 aimed at the upward face
 * of POS, and breaking goes through class_3225.method_14266 or class_636.method_2899. Results are
 * read back as block states and as the sounds, world events and dropped stacks the world records.
 * Logged states come from CarpetUtils.setCarpet, so assertSame compares shared state instances.
 */
package com.obvalia.carpetlogging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvalia.carpetlogging.api.CarpetLoggable;
import com.obvalia.carpetlogging.api.CarpetLoggable.LoggingType;
import com.obvalia.carpetlogging.api.CarpetUtils;

import java.util.List;
import java.util.Set;

import net.fabricmc.loader.launch.Knot;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2482;
import net.minecraft.class_2484;
import net.minecraft.class_2498;
import net.minecraft.class_2510;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_2771;
import net.minecraft.class_3218;
import net.minecraft.class_3225;
import net.minecraft.class_3620;
import net.minecraft.class_3726;
import net.minecraft.class_636;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 3 to 8: a player placing and breaking carpets, through the game's own methods. */
class PlayTest {
    private static final class_2338 POS = new class_2338(3, 64, -2);
    /**
     * JUnit's default lifecycle makes a new PlayTest per test method, so this world's records are
     * not shared between tests. Indexes such as droppedStacks.get(1) count only the current test's
     * drops, and the player flag set while placing moss does not carry over.
     */
    private final class_3218 world = new class_3218();
    private final class_1657 player = new class_1657();

    /**
     * Runs before any instance is created, so the world and player fields are built after the
     * launch.
     */
    @BeforeAll
    static void launch() {
        Knot.launch(new String[0]);
    }

    private class_2680 logged(class_2248 block, LoggingType type) {
        return CarpetUtils.setCarpet(block.method_9564(), type);
    }

    /**
     * Sets clicked at POS and the class_2246.field_10124 state in the cell above, then uses the
     * item on POS's upward face. The cast requires a class_1747 item. The result is returned for
     * callers to compare, and the world keeps whatever the use did.
     */
    private class_1269 use(class_1792 item, class_2680 clicked, class_1799 stack) {
        world.method_8501(POS, clicked);
        world.method_8501(POS.method_10093(class_2350.field_11036), class_2246.field_10124.method_9564());
        return ((class_1747) item).method_7712(new class_1750(world, player, stack, POS, class_2350.field_11036));
    }

    @Test
    void everyTargetedBlockIsCarpetLoggableAndKeepsItsProperties() {
        Set<class_2248> plain = Set.of(class_2246.field_10124, class_2246.STONE, class_2246.field_28681);
        for (class_2248 block : class_7923.field_41175) {
            String id = class_7923.field_41175.method_10221(block).method_12832();
            // Every registered block except these three and ids ending in _wool or _carpet must be
            // CarpetLoggable and start at NONE. The exempt ones must not be CarpetLoggable.
            if (plain.contains(block) || id.endsWith("_wool") || id.endsWith("_carpet")) {
                assertFalse(block instanceof CarpetLoggable, id);
                continue;
            }
            assertTrue(block instanceof CarpetLoggable, id);
            assertEquals(LoggingType.NONE, block.method_9564().method_11654(CarpetLoggable.CARPETLOGGING), id);
        }
        // The carpet property is added beside each host's own properties and must not replace
        // them.
        assertTrue(class_2246.OAK_STAIRS.method_9564().method_28498(class_2510.field_11565));
        assertTrue(class_2246.SUNFLOWER.method_9564().method_28498(class_2741.field_12533));
        assertTrue(class_2246.PLAYER_HEAD.method_9564().method_28498(class_2484.field_11505));
        assertTrue(class_2246.PITCHER_CROP.method_9564().method_28498(class_2741.field_12533));
    }

    @Test
    void plantsTakeMossOnlyAndOtherBlocksAnyCarpet() {
        for (class_2248 plant : List.of(class_2246.RED_MUSHROOM, class_2246.POPPY, class_2246.OAK_SAPLING, class_2246.TALL_GRASS, class_2246.SUGAR_CANE)) {
            assertFalse(CarpetUtils.canLogType(plant.method_9564(), LoggingType.RED), plant.toString());
            assertTrue(CarpetUtils.canLogType(plant.method_9564(), LoggingType.MOSS), plant.toString());
        }
        assertTrue(CarpetUtils.canLogType(class_2246.CHEST.method_9564(), LoggingType.PINK));
        assertFalse(CarpetUtils.canLogType(class_2246.STONE.method_9564(), LoggingType.PINK));
    }

    @Test
    void placingACarpetLogsItIntoTheBlock() {
        class_2680 stairs = class_2246.OAK_STAIRS.method_9564().method_11657(class_2510.field_11571, class_2350.field_11034);
        class_1799 stack = new class_1799(class_1802.field_8482, 5);
        // Using five of class_1802.field_8482 on east-facing stairs logs RED into them instead of
        // placing above. POS becomes the very state setCarpet returns, the cell above is
        // untouched, one item is spent (5 to 4), and the last recorded sound is
        // class_2498.field_11543's.
        assertEquals(class_1269.field_5812, use(class_1802.field_8482, stairs, stack));
        assertSame(CarpetUtils.setCarpet(stairs, LoggingType.RED), world.method_8320(POS));
        assertSame(class_2246.field_10124.method_9564(), world.method_8320(POS.method_10093(class_2350.field_11036)));
        assertEquals(4, stack.method_7947());
        assertEquals(class_2498.field_11543.method_10598(), world.playedSounds.get(world.playedSounds.size() - 1).sound());

        // With field_7477 set on the player's method_31549 object, logging MOSS into a poppy
        // spends nothing: the count stays 1.
        player.method_31549().field_7477 = true;
        class_1799 moss = new class_1799(class_1802.field_28653, 1);
        assertEquals(class_1269.field_5812, use(class_1802.field_28653, class_2246.POPPY.method_9564(), moss));
        assertEquals(LoggingType.MOSS, CarpetUtils.getCarpetType(world.method_8320(POS)));
        assertEquals(1, moss.method_7947());
        assertEquals(class_2498.field_28694.method_10598(), world.playedSounds.get(world.playedSounds.size() - 1).sound());
    }

    @Test
    void refusedCarpetsAndOtherItemsArePlacedAsInTheGame() {
        class_2680 doubleSlab = class_2246.OAK_SLAB.method_9564().method_11657(class_2482.field_11501, class_2771.field_12682);
        class_2680 upperHalf = class_2246.TALL_GRASS.method_9564().method_11657(class_2741.field_12533, class_2756.field_12609);
        // These targets refuse the carpet: a fence already logged BLUE, a slab at
        // class_2771.field_12682, an upper tall grass state, a mushroom offered a coloured carpet,
        // and STONE. Each click still succeeds, but the carpet's own block lands above and the
        // clicked state stays the same instance.
        List<class_2680> refusing = List.of(logged(class_2246.OAK_FENCE, LoggingType.BLUE), doubleSlab, upperHalf, class_2246.RED_MUSHROOM.method_9564(), class_2246.STONE.method_9564());
        for (class_2680 clicked : refusing) {
            // Plants accept only moss, so offering moss to the upper state makes its refusal come
            // from the state rather than from the carpet type.
            class_1792 carpet = clicked == upperHalf ? class_1802.field_28653 : class_1802.field_8850;
            assertEquals(class_1269.field_5812, use(carpet, clicked, new class_1799(carpet, 1)), clicked.toString());
            assertSame(clicked, world.method_8320(POS));
            assertSame(((class_1747) carpet).method_7711().method_9564(), world.method_8320(POS.method_10093(class_2350.field_11036)));
        }
        // A non-carpet block item is placed above as usual and the stairs stay untouched.
        class_1792 stone = class_2246.STONE.method_8389();
        assertEquals(class_1269.field_5812, use(stone, class_2246.OAK_STAIRS.method_9564(), new class_1799(stone, 1)));
        assertSame(class_2246.OAK_STAIRS.method_9564(), world.method_8320(POS));
        assertSame(class_2246.STONE.method_9564(), world.method_8320(POS.method_10093(class_2350.field_11036)));
    }

    @Test
    void breakingOnTheServerTakesTheCarpetOffAndDropsIt() {
        // A non-default fence state, so assertSame shows that the first break restores exactly
        // this state. That break only strips LIME: it records one world event whose data is
        // method_9507 of class_2246.field_10040's state, plus one class_1802.field_8253 drop. The
        // second break clears POS and adds the fence item as the second drop.
        class_2680 fence = class_2246.OAK_FENCE.method_9564().method_11657(class_2741.field_12489, true);
        world.method_8501(POS, CarpetUtils.setCarpet(fence, LoggingType.LIME));
        assertTrue(new class_3225(world, player).method_14266(POS));
        assertSame(fence, world.method_8320(POS));
        assertEquals(class_2248.method_9507(class_2246.field_10040.method_9564()), world.worldEvents.get(0).data());
        assertEquals(List.of(class_1802.field_8253), world.droppedStacks.stream().map(class_1799::method_7909).toList());

        assertTrue(new class_3225(world, player).method_14266(POS));
        assertSame(class_2246.field_10124.method_9564(), world.method_8320(POS));
        assertEquals(class_2246.OAK_FENCE.method_8389(), world.droppedStacks.get(1).method_7909());
        assertEquals(2, world.droppedStacks.size());
    }

    /**
     * Rebuilds both cells, with the upper one at class_2756.field_12609, and clears earlier drops.
     * It then breaks one position on the server and returns the items dropped.
     */
    private List<class_1792> breakSunflower(class_2680 lower, class_2338 broken) {
        world.method_8501(POS, lower);
        world.method_8501(POS.method_10093(class_2350.field_11036), class_2246.SUNFLOWER.method_9564().method_11657(class_2741.field_12533, class_2756.field_12609));
        world.droppedStacks.clear();
        new class_3225(world, player).method_14266(broken);
        return world.droppedStacks.stream().map(class_1799::method_7909).toList();
    }

    @Test
    void tallPlantsDropOnePlantWhicheverHalfIsBrokenAndTheLowerHalfsCarpet() {
        class_2338 up = POS.method_10093(class_2350.field_11036);
        class_2680 air = class_2246.field_10124.method_9564();
        class_2680 lower = class_2246.SUNFLOWER.method_9564().method_11657(class_2741.field_12533, class_2756.field_12607);
        class_1792 sunflower = class_2246.SUNFLOWER.method_8389();
        // Unlogged, either break drops one sunflower and clears both cells.
        for (class_2338 broken : List.of(POS, up)) {
            assertEquals(List.of(sunflower), breakSunflower(lower, broken));
            assertSame(air, world.method_8320(POS));
            assertSame(air, world.method_8320(up));
        }
        // With MOSS on the lower cell, breaking the upper cell drops the plant and the moss:
        // exactly two stacks in no fixed order, so they are compared as sets. Breaking the lower
        // cell only takes the moss off and leaves both cells standing.
        class_2680 moss = CarpetUtils.setCarpet(lower, LoggingType.MOSS);
        assertEquals(Set.of(sunflower, class_1802.field_28653), Set.copyOf(breakSunflower(moss, up)));
        assertEquals(2, world.droppedStacks.size());
        assertEquals(List.of(class_1802.field_28653), breakSunflower(moss, POS));
        assertSame(lower, world.method_8320(POS));
        assertSame(class_2246.SUNFLOWER, world.method_8320(up).method_26204());
    }

    @Test
    void breakingOnTheClientTakesTheCarpetOff() {
        class_2680 slab = class_2246.OAK_SLAB.method_9564().method_11657(class_2482.field_11501, class_2771.field_12679);
        world.method_8501(POS, CarpetUtils.setCarpet(slab, LoggingType.CYAN));
        // Client breaking follows the same two steps as the server: the first strips CYAN, the
        // second clears POS.
        assertTrue(new class_636(world, player).method_2899(POS));
        assertSame(slab, world.method_8320(POS));
        assertTrue(new class_636(world, player).method_2899(POS));
        assertSame(class_2246.field_10124.method_9564(), world.method_8320(POS));
    }

    @Test
    void breakSpeedAndToolRuleFollowTheCarpet() {
        class_2680 wall = class_2246.COBBLESTONE_WALL.method_9564();
        class_2680 loggedWall = CarpetUtils.setCarpet(wall, LoggingType.GRAY);
        // Logging flips method_29291 from true to false and makes method_26165 equal the value for
        // the class_2246.field_10591 state. Two server breaks then drop only
        // class_1802.field_8875, with no item from the wall itself.
        assertTrue(wall.method_29291());
        assertFalse(loggedWall.method_29291());
        float carpetSpeed = class_2246.field_10591.method_9564().method_26165(player, world, POS);
        assertEquals(carpetSpeed, loggedWall.method_26165(player, world, POS));
        assertNotEquals(carpetSpeed, wall.method_26165(player, world, POS));

        world.method_8501(POS, loggedWall);
        new class_3225(world, player).method_14266(POS);
        new class_3225(world, player).method_14266(POS);
        assertEquals(List.of(class_1802.field_8875), world.droppedStacks.stream().map(class_1799::method_7909).toList());
    }

    @Test
    void shapesIncludeTheCarpet() {
        // In 16-unit coordinates the carpet box is the bottom 1/16 of the cell. Every shape query
        // on the logged stairs must equal the plain result joined with this box through
        // class_259.method_1084.
        class_265 carpet = class_2248.method_9541(0, 0, 0, 16, 1, 16);
        class_3726 ctx = class_3726.method_16194();
        class_2680 stairs = class_2246.OAK_STAIRS.method_9564();
        class_2680 loggedStairs = logged(class_2246.OAK_STAIRS, LoggingType.BROWN);
        class_265 withCarpet = class_259.method_1084(carpet, stairs.method_26172(world, POS, ctx));
        assertEquals(withCarpet, loggedStairs.method_26172(world, POS, ctx));
        assertEquals(class_259.method_1084(carpet, stairs.method_26194(world, POS, ctx)), loggedStairs.method_26194(world, POS, ctx));
        assertEquals(class_259.method_1084(carpet, stairs.method_26224(world, POS)), loggedStairs.method_26224(world, POS));
        assertEquals(class_259.method_1084(carpet, stairs.method_26202(world, POS, ctx)), loggedStairs.method_26202(world, POS, ctx));
        assertEquals(class_259.method_1084(carpet, stairs.method_26222(world, POS)), loggedStairs.method_26222(world, POS));
        assertEquals(class_259.method_1084(carpet, stairs.method_26201(world, POS)), loggedStairs.method_26201(world, POS));

        assertFalse(class_2246.CHEST.method_9564().method_26169());
        assertTrue(logged(class_2246.CHEST, LoggingType.RED).method_26169());

        // A logged bottom slab's shape must be one 16x9x16 box, with method_1090 listing a single
        // box. The carpet therefore sits on top of the slab rather than on the floor, and joins
        // with it.
        class_265 bottomSlab = logged(class_2246.OAK_SLAB, LoggingType.RED).method_26172(world, POS, ctx);
        assertEquals(class_2248.method_9541(0, 0, 0, 16, 9, 16), bottomSlab);
        assertEquals(1, bottomSlab.method_1090().size());

        class_2680 sign = class_2246.OAK_SIGN.method_9564();
        // A logged sign's method_26194 shape stays empty, while its method_26172 shape still gains
        // the carpet.
        assertTrue(logged(class_2246.OAK_SIGN, LoggingType.RED).method_26194(world, POS, ctx).method_1110());
        assertEquals(class_259.method_1084(carpet, sign.method_26172(world, POS, ctx)), logged(class_2246.OAK_SIGN, LoggingType.RED).method_26172(world, POS, ctx));

        class_2680 wall = class_2246.COBBLESTONE_WALL.method_9564().method_11657(class_2741.field_12519, true).method_11657(class_2741.field_12487, true);
        class_2680 loggedWall = CarpetUtils.setCarpet(wall, LoggingType.BLACK);
        assertEquals(class_259.method_1084(carpet, wall.method_26172(world, POS, ctx)), loggedWall.method_26172(world, POS, ctx));
        assertEquals(class_259.method_1084(carpet, wall.method_26194(world, POS, ctx)), loggedWall.method_26194(world, POS, ctx));
    }

    @Test
    void mapColourIsTheCarpets() {
        assertEquals(class_3620.field_16020, logged(class_2246.OAK_STAIRS, LoggingType.RED).method_26205(world, POS));
        assertEquals(class_3620.field_16004, logged(class_2246.POPPY, LoggingType.MOSS).method_26205(world, POS));
        assertEquals(class_3620.field_15996, class_2246.OAK_STAIRS.method_9564().method_26205(world, POS));
    }

    @Test
    void carpetUtilsNoCarpetCases() {
        class_2680 stone = class_2246.STONE.method_9564();
        assertEquals(LoggingType.NONE, CarpetUtils.getCarpetType(stone));
        // STONE is not CarpetLoggable: its type is NONE, setCarpet hands back the same instance
        // and canCarpetlog is false. isCarpetLogged accepts null and answers false.
        assertSame(stone, CarpetUtils.setCarpet(stone, LoggingType.RED));
        assertFalse(CarpetUtils.canCarpetlog(stone));
        assertFalse(CarpetUtils.isCarpetLogged(null));
        class_2680 chest = class_2246.CHEST.method_9564();
        assertSame(chest, CarpetUtils.getStateWithoutCarpet(chest));
        assertTrue(CarpetUtils.canCarpetlog(chest));
        // An unlogged chest can take a carpet; once logged, it cannot take another.
        assertFalse(CarpetUtils.canCarpetlog(logged(class_2246.CHEST, LoggingType.RED)));
        class_265 full = class_259.method_1077();
        // getModifiedShape returns the given instance for stone and for an unlogged chest, so the
        // lambda's empty shape never reaches the result.
        assertSame(full, CarpetUtils.getModifiedShape(full, stone, s -> class_259.method_1073()));
        assertSame(full, CarpetUtils.getModifiedShape(full, chest, s -> class_259.method_1073()));
        assertEquals(LoggingType.NONE, LoggingType.itemFromCarpet(null));
        assertEquals(LoggingType.NONE, LoggingType.itemFromCarpet(class_1802.field_8162));
    }
}
