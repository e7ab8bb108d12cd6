/*
 * Defines the contract for blocks that can hold a carpet and the enum of carpet kinds kept in
 * their block state. A block opts in by implementing CarpetLoggable, which exposes the
 * CARPETLOGGING property and default hooks that CarpetUtils queries. LoggingType translates
 * between carpet items, carpet blocks, map colors and texture ids. NONE stands for the empty case:
 * lookups from an item or block that match no carpet return NONE, and NONE maps to field_10124 as
 * its block.
 */
package com.obvalia.carpetlogging.api;

import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableMap;

import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3542;
import net.minecraft.class_3620;

public interface CarpetLoggable {
    /**
     * One property instance shared by every implementing block unless it overrides carpetProperty;
     * it is built over LoggingType.class, so its values are exactly the LoggingType constants.
     */
    class_2754<LoggingType> CARPETLOGGING = class_2754.method_11850("carpetlogging", LoggingType.class);

    /**
     * Blocks may override this to use their own property; callers in CarpetUtils always go through
     * it.
     */
    default class_2769<LoggingType> carpetProperty(){
        return CARPETLOGGING;
    }

    /**
     * Default rule: a state may take a carpet only while its carpet property reads NONE, meaning
     * no carpet is present yet; CarpetUtils.canCarpetlog adds its class_2482 and class_2320 checks
     * on top of this.
     */
    default boolean canCarpetlog(class_2680 state) {
        return state.method_11654(carpetProperty()) == LoggingType.NONE;
    }

    /**
     * Per-type veto consulted by CarpetUtils.canLogType; the default accepts every LoggingType,
     * NONE included, so a block that allows only some carpets must override it.
     */
    default boolean allowParticularCarpetOnly(LoggingType type) {
        return true;
    }

    /**
     * NONE means no carpet, and each of the other seventeen constants pairs with one carpet block
     * and one carpet item. Declaration order is the order values() yields, which is also the order
     * in which CarpetloggingMod appends its extra loot pools.
     */
    enum LoggingType implements class_3542 {
        NONE("none"),
        WHITE("white"),
        LIGHT_GRAY("light_gray"),
        GRAY("gray"),
        BLACK("black"),
        BROWN("brown"),
        RED("red"),
        ORANGE("orange"),
        YELLOW("yellow"),
        LIME("lime"),
        GREEN("green"),
        CYAN("cyan"),
        LIGHT_BLUE("light_blue"),
        BLUE("blue"),
        PURPLE("purple"),
        MAGENTA("magenta"),
        PINK("pink"),
        MOSS("moss");
        /**
         * Lowercase id returned by both toString and method_15434 and used to build texture paths,
         * e.g. LIGHT_GRAY holds "light_gray".
         */
        private final String name;
        LoggingType(String name){
            this.name = name;
        }

        /**
         * Suppliers.memoize builds the map on the first get() and then returns the cached map, so
         * the class_1802 fields are read at first use rather than during enum initialization. It
         * holds the same seventeen pairs as itemFromCarpet and has no key for NONE.
         * ImmutableMap.get returns null for an unknown item, whereas itemFromCarpet returns NONE.
         * ImmutableMap.Builder.build throws if a key is put twice.
         */
        public static final Supplier<ImmutableMap<class_1792, LoggingType>> CARPETITEM_TO_TYPE = Suppliers.memoize(() -> {
            ImmutableMap.Builder<class_1792, LoggingType> builder = ImmutableMap.builder();
            builder.put(class_1802.field_8850, LoggingType.WHITE);
            builder.put(class_1802.field_8654, LoggingType.LIGHT_GRAY);
            builder.put(class_1802.field_8875, LoggingType.GRAY);
            builder.put(class_1802.field_8611, LoggingType.BLACK);
            builder.put(class_1802.field_8294, LoggingType.BROWN);
            builder.put(class_1802.field_8482, LoggingType.RED);
            builder.put(class_1802.field_8683, LoggingType.ORANGE);
            builder.put(class_1802.field_8142, LoggingType.YELLOW);
            builder.put(class_1802.field_8253, LoggingType.LIME);
            builder.put(class_1802.field_8664, LoggingType.GREEN);
            builder.put(class_1802.field_8290, LoggingType.CYAN);
            builder.put(class_1802.field_8078, LoggingType.LIGHT_BLUE);
            builder.put(class_1802.field_8115, LoggingType.BLUE);
            builder.put(class_1802.field_8098, LoggingType.PURPLE);
            builder.put(class_1802.field_8384, LoggingType.MAGENTA);
            builder.put(class_1802.field_8580, LoggingType.PINK);
            builder.put(class_1802.field_28653, LoggingType.MOSS);
            return builder.build();
        });

        /**
         * Same memoized pattern keyed by block; for every type except NONE its pairs are the
         * inverse of getCarpetBlock and match getBlockFromCarpetState.
         */
        public static final Supplier<ImmutableMap<class_2248, LoggingType>> CARPETBLOCKS_TO_TYPE = Suppliers.memoize(() -> {
            ImmutableMap.Builder<class_2248, LoggingType> builder = ImmutableMap.builder();
            builder.put(class_2246.field_10466, LoggingType.WHITE);
            builder.put(class_2246.field_10209, LoggingType.LIGHT_GRAY);
            builder.put(class_2246.field_10591, LoggingType.GRAY);
            builder.put(class_2246.field_10106, LoggingType.BLACK);
            builder.put(class_2246.field_10473, LoggingType.BROWN);
            builder.put(class_2246.field_10536, LoggingType.RED);
            builder.put(class_2246.field_9977, LoggingType.ORANGE);
            builder.put(class_2246.field_10512, LoggingType.YELLOW);
            builder.put(class_2246.field_10040, LoggingType.LIME);
            builder.put(class_2246.field_10338, LoggingType.GREEN);
            builder.put(class_2246.field_10433, LoggingType.CYAN);
            builder.put(class_2246.field_10290, LoggingType.LIGHT_BLUE);
            builder.put(class_2246.field_10043, LoggingType.BLUE);
            builder.put(class_2246.field_10510, LoggingType.PURPLE);
            builder.put(class_2246.field_10482, LoggingType.MAGENTA);
            builder.put(class_2246.field_10393, LoggingType.PINK);
            builder.put(class_2246.field_28680, LoggingType.MOSS);
            return builder.build();
        });

        /**
         * Overridden so string concatenation and logging show the lowercase id, e.g. "light_gray"
         * instead of "LIGHT_GRAY".
         */
        @Override
        public String toString() {
            return name;
        }

        /**
         * Implements class_3542 with the same lowercase id; getCarpetTexture builds its path from
         * this value.
         */
        @Override
        public String method_15434() {
            return this.name;
        }

        /**
         * An exhaustive switch expression with no default, so adding a constant without a case
         * here fails to compile. NONE yields field_10124, but CarpetloggingMod and
         * CarpetUtils.getModifiedShape only call this for types other than NONE.
         */
        public class_2248 getCarpetBlock(){
            return switch (this) {
                case NONE -> class_2246.field_10124;
                case WHITE -> class_2246.field_10466;
                case LIGHT_GRAY -> class_2246.field_10209;
                case GRAY -> class_2246.field_10591;
                case BLACK -> class_2246.field_10106;
                case BROWN -> class_2246.field_10473;
                case RED -> class_2246.field_10536;
                case ORANGE -> class_2246.field_9977;
                case YELLOW -> class_2246.field_10512;
                case LIME -> class_2246.field_10040;
                case GREEN -> class_2246.field_10338;
                case CYAN -> class_2246.field_10433;
                case LIGHT_BLUE -> class_2246.field_10290;
                case BLUE -> class_2246.field_10043;
                case PURPLE -> class_2246.field_10510;
                case MAGENTA -> class_2246.field_10482;
                case PINK -> class_2246.field_10393;
                case MOSS -> class_2246.field_28680;
            };
        }

        /**
         * Chain of identity comparisons over the seventeen carpet items, with the same pairs as
         * CARPETITEM_TO_TYPE.
         */
        public static LoggingType itemFromCarpet(class_1792 item){
            if (item == class_1802.field_8850) {
                return LoggingType.WHITE;
            } else if (item == class_1802.field_8654) {
                return LoggingType.LIGHT_GRAY;
            } else if (item == class_1802.field_8875) {
                return LoggingType.GRAY;
            } else if (item == class_1802.field_8611) {
                return LoggingType.BLACK;
            } else if (item == class_1802.field_8294) {
                return LoggingType.BROWN;
            } else if (item == class_1802.field_8482) {
                return LoggingType.RED;
            } else if (item == class_1802.field_8683) {
                return LoggingType.ORANGE;
            } else if (item == class_1802.field_8142) {
                return LoggingType.YELLOW;
            } else if (item == class_1802.field_8253) {
                return LoggingType.LIME;
            } else if (item == class_1802.field_8664) {
                return LoggingType.GREEN;
            } else if (item == class_1802.field_8290) {
                return LoggingType.CYAN;
            } else if (item == class_1802.field_8078) {
                return LoggingType.LIGHT_BLUE;
            } else if (item == class_1802.field_8115) {
                return LoggingType.BLUE;
            } else if (item == class_1802.field_8098) {
                return LoggingType.PURPLE;
            } else if (item == class_1802.field_8384) {
                return LoggingType.MAGENTA;
            } else if (item == class_1802.field_8580) {
                return LoggingType.PINK;
            } else if (item == class_1802.field_28653) {
                return LoggingType.MOSS;
            }
            // Anything unmatched, null included since every == test is false, ends here, so
            // callers cannot tell an unknown item apart from a deliberate NONE.
            return LoggingType.NONE;
        }

        /**
         * Exhaustive switch like getCarpetBlock; NONE also gets a value (field_16008), so callers
         * never receive null.
         */
        public class_3620 getCarpetMapColor(){
            return switch (this) {
                case NONE -> class_3620.field_16008;
                case WHITE -> class_3620.field_16022;
                case LIGHT_GRAY -> class_3620.field_15993;
                case GRAY -> class_3620.field_15978;
                case BLACK -> class_3620.field_16009;
                case BROWN -> class_3620.field_15977;
                case RED -> class_3620.field_16020;
                case ORANGE -> class_3620.field_15987;
                case YELLOW -> class_3620.field_16010;
                case LIME -> class_3620.field_15997;
                case GREEN -> class_3620.field_15995;
                case CYAN -> class_3620.field_16026;
                case LIGHT_BLUE -> class_3620.field_16024;
                case BLUE -> class_3620.field_15984;
                case PURPLE -> class_3620.field_16014;
                case MAGENTA -> class_3620.field_15998;
                case PINK -> class_3620.field_16030;
                case MOSS -> class_3620.field_16004;
            };
        }

        /**
         * Builds a texture id from method_15434, e.g. RED gives "block/red_wool" and NONE falls
         * into the general branch as "block/none_wool"; MOSS alone is routed to "block/moss_block"
         * instead of "block/moss_wool".
         */
        public class_2960 getCarpetTexture(){
            if(this == MOSS) return class_2960.method_60654("block/moss_block");
            else return class_2960.method_60654("block/" + method_15434() + "_wool");
        }

        /**
         * Block-keyed counterpart of itemFromCarpet with the same identity chain; it takes a
         * class_2248 rather than a state and matches the pairs in CARPETBLOCKS_TO_TYPE.
         */
        public static LoggingType getBlockFromCarpetState(class_2248 block) {
            if (block == class_2246.field_10466) {
                return LoggingType.WHITE;
            } else if (block == class_2246.field_10209) {
                return LoggingType.LIGHT_GRAY;
            } else if (block == class_2246.field_10591) {
                return LoggingType.GRAY;
            } else if (block == class_2246.field_10106) {
                return LoggingType.BLACK;
            } else if (block == class_2246.field_10473) {
                return LoggingType.BROWN;
            } else if (block == class_2246.field_10536) {
                return LoggingType.RED;
            } else if (block == class_2246.field_9977) {
                return LoggingType.ORANGE;
            } else if (block == class_2246.field_10512) {
                return LoggingType.YELLOW;
            } else if (block == class_2246.field_10040) {
                return LoggingType.LIME;
            } else if (block == class_2246.field_10338) {
                return LoggingType.GREEN;
            } else if (block == class_2246.field_10433) {
                return LoggingType.CYAN;
            } else if (block == class_2246.field_10290) {
                return LoggingType.LIGHT_BLUE;
            } else if (block == class_2246.field_10043) {
                return LoggingType.BLUE;
            } else if (block == class_2246.field_10510) {
                return LoggingType.PURPLE;
            } else if (block == class_2246.field_10482) {
                return LoggingType.MAGENTA;
            } else if (block == class_2246.field_10393) {
                return LoggingType.PINK;
            } else if (block == class_2246.field_28680) {
                return LoggingType.MOSS;
            }
            // Reached for any block that is not one of the seventeen carpets, and also for null.
            return LoggingType.NONE;
        }
    }
}
