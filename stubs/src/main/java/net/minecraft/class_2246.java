// Stand-in for Minecraft 1.21.1: Blocks, every block the mod names and one of each block class its mixins target.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(settings().method_9634().method_51371().shape(class_259.method_1073()).method_9632(0)));
    /**
     * Minecraft's stone has hardness 1.5 and blast resistance 6.0; here only the one strength 1.5
     * is given.
     */
    public static final class_2248 STONE = register("stone", new class_2248(settings().method_9632(1.5F).method_29292().method_31710(class_3620.field_16023)));
    public static final class_2248 field_10446 = register("white_wool", new class_2248(wool(class_3620.field_16022)));
    public static final class_2248 field_10466 = register("white_carpet", new class_2248(carpet(class_3620.field_16022, class_2498.field_11543)));
    public static final class_2248 field_10209 = register("light_gray_carpet", new class_2248(carpet(class_3620.field_15993, class_2498.field_11543)));
    public static final class_2248 field_10591 = register("gray_carpet", new class_2248(carpet(class_3620.field_15978, class_2498.field_11543)));
    public static final class_2248 field_10106 = register("black_carpet", new class_2248(carpet(class_3620.field_16009, class_2498.field_11543)));
    public static final class_2248 field_10473 = register("brown_carpet", new class_2248(carpet(class_3620.field_15977, class_2498.field_11543)));
    public static final class_2248 field_10536 = register("red_carpet", new class_2248(carpet(class_3620.field_16020, class_2498.field_11543)));
    public static final class_2248 field_9977 = register("orange_carpet", new class_2248(carpet(class_3620.field_15987, class_2498.field_11543)));
    public static final class_2248 field_10512 = register("yellow_carpet", new class_2248(carpet(class_3620.field_16010, class_2498.field_11543)));
    public static final class_2248 field_10040 = register("lime_carpet", new class_2248(carpet(class_3620.field_15997, class_2498.field_11543)));
    public static final class_2248 field_10338 = register("green_carpet", new class_2248(carpet(class_3620.field_15995, class_2498.field_11543)));
    public static final class_2248 field_10433 = register("cyan_carpet", new class_2248(carpet(class_3620.field_16026, class_2498.field_11543)));
    public static final class_2248 field_10290 = register("light_blue_carpet", new class_2248(carpet(class_3620.field_16024, class_2498.field_11543)));
    public static final class_2248 field_10043 = register("blue_carpet", new class_2248(carpet(class_3620.field_15984, class_2498.field_11543)));
    public static final class_2248 field_10510 = register("purple_carpet", new class_2248(carpet(class_3620.field_16014, class_2498.field_11543)));
    public static final class_2248 field_10482 = register("magenta_carpet", new class_2248(carpet(class_3620.field_15998, class_2498.field_11543)));
    public static final class_2248 field_10393 = register("pink_carpet", new class_2248(carpet(class_3620.field_16030, class_2498.field_11543)));
    public static final class_2248 field_28680 = register("moss_carpet", new class_2248(carpet(class_3620.field_16004, class_2498.field_28694)));
    public static final class_2248 field_28681 = register("moss_block", new class_2248(settings().method_9632(0.1F).method_31710(class_3620.field_16004).method_9626(class_2498.field_28695)));
    /**
     * Minecraft's oak stairs, slab, fence and fence gate take the planks' hardness 2.0 with blast
     * resistance 3.0; here each gets the single strength 2.0.
     */
    public static final class_2248 OAK_STAIRS = register("oak_stairs", new class_2510(settings().method_9632(2.0F).method_31710(class_3620.field_15996).method_9626(class_2498.field_11547)));
    public static final class_2248 OAK_SLAB = register("oak_slab", new class_2482(settings().method_9632(2.0F).method_31710(class_3620.field_15996).method_9626(class_2498.field_11547)));
    public static final class_2248 OAK_FENCE = register("oak_fence", new class_2354(settings().method_9632(2.0F).method_31710(class_3620.field_15996).method_9626(class_2498.field_11547)));
    public static final class_2248 GLASS_PANE = register("glass_pane", new class_2389(settings().method_9632(0.3F)));
    /**
     * Minecraft's iron bars have blast resistance 6.0 beside hardness 5.0.
     */
    public static final class_2248 IRON_BARS = register("iron_bars", new class_2538(settings().method_9632(5.0F).method_29292().method_9626(class_2498.field_11533)));
    public static final class_2248 OAK_FENCE_GATE = register("oak_fence_gate", new class_2349(settings().method_9632(2.0F).method_31710(class_3620.field_15996).method_9626(class_2498.field_11547)));
    /**
     * Minecraft's cobblestone wall copies cobblestone, hardness 2.0 and blast resistance 6.0, not
     * 1.5.
     */
    public static final class_2248 COBBLESTONE_WALL = register("cobblestone_wall", new class_2544(settings().method_9632(1.5F).method_29292().method_31710(class_3620.field_16023)));
    public static final class_2248 TALL_GRASS = register("tall_grass", new class_2320(plant().method_49229()));
    public static final class_2248 SUNFLOWER = register("sunflower", new class_2521(plant()));
    public static final class_2248 SMALL_DRIPLEAF = register("small_dripleaf", new class_5808(plant().method_49229()));
    public static final class_2248 PITCHER_CROP = register("pitcher_crop", new class_8237(plant()));
    /**
     * Shapes here are fixed per block through its settings; in Minecraft each block class gives
     * its own outline shape, which for many of these, such as wall torches, wall signs, wall heads
     * or beds, depends on the block state.
     */
    public static final class_2248 POPPY = register("poppy", new class_2356(plant().method_49229().shape(class_2248.method_9541(5, 0, 5, 11, 10, 11))));
    public static final class_2248 RED_MUSHROOM = register("red_mushroom", new class_2420(plant().shape(class_2248.method_9541(5, 0, 5, 11, 6, 11))));
    public static final class_2248 SHORT_GRASS = register("short_grass", new class_2526(plant().method_49229().shape(class_2248.method_9541(2, 0, 2, 14, 13, 14))));
    public static final class_2248 DEAD_BUSH = register("dead_bush", new class_2311(plant().shape(class_2248.method_9541(2, 0, 2, 14, 13, 14))));
    public static final class_2248 CRIMSON_FUNGUS = register("crimson_fungus", new class_4771(plant().shape(class_2248.method_9541(4, 0, 4, 12, 9, 12))));
    public static final class_2248 CRIMSON_ROOTS = register("crimson_roots", new class_4774(plant().shape(class_2248.method_9541(2, 0, 2, 14, 13, 14))));
    public static final class_2248 AZALEA = register("azalea", new class_5800(settings().method_9626(class_2498.field_11535)));
    public static final class_2248 OAK_SAPLING = register("oak_sapling", new class_2473(plant().shape(class_2248.method_9541(2, 0, 2, 14, 12, 14))));
    public static final class_2248 MANGROVE_PROPAGULE = register("mangrove_propagule", new class_7115(plant().method_49229().shape(class_2248.method_9541(7, 0, 7, 9, 10, 9))));
    public static final class_2248 SWEET_BERRY_BUSH = register("sweet_berry_bush", new class_3830(plant()));
    public static final class_2248 SEA_PICKLE = register("sea_pickle", new class_2472(settings().shape(class_2248.method_9541(6, 0, 6, 10, 6, 10))));
    public static final class_2248 BAMBOO = register("bamboo", new class_2211(settings().method_9632(1.0F).method_49229().method_9626(class_2498.field_11547).shape(class_2248.method_9541(6.5, 0, 6.5, 9.5, 16, 9.5))));
    public static final class_2248 BAMBOO_SAPLING = register("bamboo_sapling", new class_2202(plant().method_49229().shape(class_2248.method_9541(4, 0, 4, 12, 12, 12))));
    public static final class_2248 SUGAR_CANE = register("sugar_cane", new class_2523(plant().shape(class_2248.method_9541(2, 0, 2, 14, 16, 14))));
    public static final class_2248 SNIFFER_EGG = register("sniffer_egg", new class_8238(settings().method_9632(0.5F).shape(class_2248.method_9541(1, 0, 2, 15, 16, 14))));
    public static final class_2248 TURTLE_EGG = register("turtle_egg", new class_2542(settings().method_9632(0.5F).shape(class_2248.method_9541(3, 0, 3, 12, 7, 12))));
    public static final class_2248 BIG_DRIPLEAF = register("big_dripleaf", new class_5801(settings().method_9632(0.1F).shape(class_2248.method_9541(0, 11, 0, 16, 15, 16))));
    public static final class_2248 BIG_DRIPLEAF_STEM = register("big_dripleaf_stem", new class_5802(plant().shape(class_2248.method_9541(5, 0, 5, 11, 16, 11))));
    public static final class_2248 TORCH = register("torch", new class_2527(plant().method_9626(class_2498.field_11547).shape(class_2248.method_9541(6, 0, 6, 10, 10, 10))));
    public static final class_2248 WALL_TORCH = register("wall_torch", new class_2555(plant().method_9626(class_2498.field_11547).shape(class_2248.method_9541(5.5, 3, 11, 10.5, 13, 16))));
    public static final class_2248 REDSTONE_TORCH = register("redstone_torch", new class_2459(plant().method_9626(class_2498.field_11547).shape(class_2248.method_9541(6, 0, 6, 10, 10, 10))));
    public static final class_2248 REDSTONE_WALL_TORCH = register("redstone_wall_torch", new class_2458(plant().method_9626(class_2498.field_11547).shape(class_2248.method_9541(5.5, 3, 11, 10.5, 13, 16))));
    public static final class_2248 LANTERN = register("lantern", new class_3749(settings().method_9632(3.5F).method_29292().method_9626(class_2498.field_11533).shape(class_2248.method_9541(5, 0, 5, 11, 9, 11))));
    /**
     * Minecraft's chain has blast resistance 6.0 beside hardness 5.0, and its lightning rod 6.0
     * beside 3.0.
     */
    public static final class_2248 CHAIN = register("chain", new class_5172(settings().method_9632(5.0F).method_29292().method_9626(class_2498.field_11533).shape(class_2248.method_9541(6.5, 0, 6.5, 9.5, 16, 9.5))));
    public static final class_2248 LIGHTNING_ROD = register("lightning_rod", new class_5554(settings().method_9632(3.0F).method_29292().method_9626(class_2498.field_11533).shape(class_2248.method_9541(6, 0, 6, 10, 16, 10))));
    public static final class_2248 CANDLE = register("candle", new class_5544(settings().method_9632(0.1F).shape(class_2248.method_9541(7, 0, 7, 9, 6, 9))));
    public static final class_2248 SKELETON_SKULL = register("skeleton_skull", new class_2484(settings().method_9632(1.0F).shape(class_2248.method_9541(4, 0, 4, 12, 8, 12))));
    public static final class_2248 PLAYER_HEAD = register("player_head", new class_2435(settings().method_9632(1.0F).shape(class_2248.method_9541(4, 0, 4, 12, 8, 12))));
    public static final class_2248 SKELETON_WALL_SKULL = register("skeleton_wall_skull", new class_2549(settings().method_9632(1.0F).shape(class_2248.method_9541(4, 4, 8, 12, 12, 16))));
    public static final class_2248 PLAYER_WALL_HEAD = register("player_wall_head", new class_2433(settings().method_9632(1.0F).shape(class_2248.method_9541(4, 4, 8, 12, 12, 16))));
    public static final class_2248 OAK_SIGN = register("oak_sign", new class_2508(settings().method_9634().method_9632(1.0F).method_9626(class_2498.field_11547).shape(class_2248.method_9541(4, 0, 4, 12, 16, 12))));
    public static final class_2248 OAK_WALL_SIGN = register("oak_wall_sign", new class_2551(settings().method_9634().method_9632(1.0F).method_9626(class_2498.field_11547).shape(class_2248.method_9541(0, 4.5, 14, 16, 12.5, 16))));
    public static final class_2248 OAK_HANGING_SIGN = register("oak_hanging_sign", new class_7713(settings().method_9634().method_9632(1.0F).method_9626(class_2498.field_11547).shape(class_2248.method_9541(3, 0, 3, 13, 16, 13))));
    public static final class_2248 OAK_WALL_HANGING_SIGN = register("oak_wall_hanging_sign", new class_7715(settings().method_9634().method_9632(1.0F).method_9626(class_2498.field_11547).shape(class_2248.method_9541(0, 14, 6, 16, 16, 10))));
    public static final class_2248 WHITE_BANNER = register("white_banner", new class_2215(settings().method_9634().method_9632(1.0F).method_9626(class_2498.field_11547).shape(class_2248.method_9541(4, 0, 4, 12, 16, 12))));
    public static final class_2248 CHEST = register("chest", new class_2281(settings().method_9632(2.5F).method_9626(class_2498.field_11547).shape(class_2248.method_9541(1, 0, 1, 15, 14, 15))));
    public static final class_2248 DECORATED_POT = register("decorated_pot", new class_8168(settings().shape(class_2248.method_9541(1, 0, 1, 15, 16, 15))));
    public static final class_2248 RED_BED = register("red_bed", new class_2244(settings().method_9632(0.2F).method_9626(class_2498.field_11547).shape(class_2248.method_9541(0, 0, 0, 16, 9, 16))));
    public static final class_2248 BREWING_STAND = register("brewing_stand", new class_2260(settings().method_9632(0.5F).method_29292().shape(class_2248.method_9541(7, 0, 7, 9, 14, 9))));
    /**
     * Minecraft's anvil has blast resistance 1200.0 beside hardness 5.0.
     */
    public static final class_2248 ANVIL = register("anvil", new class_2199(settings().method_9632(5.0F).method_29292().method_9626(class_2498.field_11533).shape(class_2248.method_9541(2, 0, 2, 14, 16, 14))));
    /**
     * Minecraft's grindstone has hardness 2.0 and blast resistance 6.0, not 1.5.
     */
    public static final class_2248 GRINDSTONE = register("grindstone", new class_3713(settings().method_9632(1.5F).method_29292().method_31710(class_3620.field_16023).shape(class_2248.method_9541(2, 0, 2, 14, 16, 14))));
    /**
     * Minecraft's heavy core has blast resistance 1200.0 beside hardness 10.0.
     */
    public static final class_2248 HEAVY_CORE = register("heavy_core", new class_9366(settings().method_9632(10.0F).shape(class_2248.method_9541(4, 0, 4, 12, 8, 12))));
    public static final class_2248 COBWEB = register("cobweb", new class_2560(settings().method_9634().method_9632(4.0F).method_29292()));
    public static final class_2248 FLOWER_POT = register("flower_pot", new class_2362(settings().shape(class_2248.method_9541(5, 0, 5, 11, 6, 11))));
    public static final class_2248 SCAFFOLDING = register("scaffolding", new class_3736(settings().method_9626(class_2498.field_11547)));
    public static final class_2248 LADDER = register("ladder", new class_2399(settings().method_9632(0.4F).method_9626(class_2498.field_11547).shape(class_2248.method_9541(0, 0, 13, 16, 16, 16))));
    public static final class_2248 field_10593 = register("cauldron", new class_5546(settings().method_9632(2.0F).method_29292().method_9626(class_2498.field_11533)));
    public static final class_2248 field_27097 = register("water_cauldron", new class_5556(settings().method_9632(2.0F).method_29292().method_9626(class_2498.field_11533)));
    public static final class_2248 field_27878 = register("powder_snow_cauldron", new class_5556(settings().method_9632(2.0F).method_29292().method_9626(class_2498.field_11533)));
    public static final class_2248 field_27098 = register("lava_cauldron", new class_5553(settings().method_9632(2.0F).method_29292().method_9626(class_2498.field_11533)));
    /** The small dripleaf, which the mod names beside the blocks with a double-block half. */
    public static final class_2248 field_28684 = SMALL_DRIPLEAF;

    private class_2246() {
    }

    private static class_4970.class_2251 settings() {
        return class_4970.class_2251.method_9637();
    }

    private static class_4970.class_2251 plant() {
        return settings().method_9634().method_9626(class_2498.field_11535).shape(class_2248.method_9541(2, 0, 2, 14, 16, 14));
    }

    private static class_4970.class_2251 wool(class_3620 color) {
        return settings().method_9632(0.8F).method_31710(color).method_9626(class_2498.field_11543);
    }

    private static class_4970.class_2251 carpet(class_3620 color, class_2498 sounds) {
        return settings().method_9632(0.1F).method_31710(color).method_9626(sounds).shape(class_2248.method_9541(0, 0, 0, 16, 1, 16));
    }

    /** Registers the block and an item for it. */
    private static class_2248 register(String id, class_2248 block) {
        class_2960 identifier = class_2960.method_60654(id);
        class_7923.field_41175.register(identifier, block);
        // Every block here gets its own BlockItem, wall and filled-cauldron variants included; in
        // Minecraft, block registration adds no item, items come from Items, and blocks such as
        // wall torches, wall signs or water cauldrons have no item of their own.
        class_7923.field_41178.register(identifier, new class_1747(block));
        return block;
    }
}
