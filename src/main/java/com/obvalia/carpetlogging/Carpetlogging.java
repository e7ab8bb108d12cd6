/*
 * Adds carpet drops to the loot tables of blocks that implement CarpetLoggable. As each loot table
 * loads, its id is mapped back to a block. If that block is CarpetLoggable, one pool per carpet
 * type is appended. A pool drops its carpet only when the broken block's CARPETLOGGING state
 * equals that type and the drop survives any explosion.
 */
package com.obvalia.carpetlogging;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;

@Mod(Carpetlogging.MOD_ID)
public class Carpetlogging {
    public static final String MOD_ID = "carpetlogging";

    public Carpetlogging(IEventBus modEventBus, ModContainer modContainer) {
        // The listener goes on the NeoForge game bus, where loot table load events are posted, so
        // every loaded table passes through modifyLootEvents.
        NeoForge.EVENT_BUS.addListener(this::modifyLootEvents);
    }

    public void modifyLootEvents(LootTableLoadEvent event) {
        ResourceLocation resourceLocation = event.getName();

        if (resourceLocation.getPath().startsWith("blocks/")) {
            // For example, table id minecraft:blocks/oak_stairs gives the path oak_stairs and then
            // the block id minecraft:oak_stairs; tables outside blocks/ are left untouched.
            var blockName = resourceLocation.getPath().replace("blocks/", "");

            ResourceLocation blockResource = ResourceLocation.fromNamespaceAndPath(resourceLocation.getNamespace(), blockName);

            Block block = BuiltInRegistries.BLOCK.get(blockResource);

            // Only blocks implementing CarpetLoggable have the CARPETLOGGING property queried
            // below; any other block's table is not changed.
            if (block instanceof CarpetLoggable) {
                LootTable table = event.getTable();

                // One pool per carpet type, dropping that carpet when the block state carries it
                for (CarpetLoggable.LoggingType loggingType : CarpetLoggable.LoggingType.values()) {

                    // NONE is skipped because a block with no carpet must drop nothing extra.
                    if (loggingType != CarpetLoggable.LoggingType.NONE) {
                        // Both conditions must pass, so the pool yields the matching carpet item
                        // only for this block in a state holding that carpet type.
                        LootPool pool = LootPool.lootPool().when(ExplosionCondition.survivesExplosion())
                                .when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(block)
                                        .setProperties(StatePropertiesPredicate.Builder.properties()
                                                .hasProperty(CarpetLoggable.CARPETLOGGING, loggingType))
                                ).add(LootItem.lootTableItem(loggingType.getCarpetBlock().asItem()))
                                .build();

                        table.addPool(pool);
                    }
                }

            }
        }
    }
}
