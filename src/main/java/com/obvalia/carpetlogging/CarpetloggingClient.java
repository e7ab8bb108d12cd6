/*
 * Runs only on the client and wraps the baked models of carpet-loggable blocks when model baking
 * completes. Each baked model keyed by a ModelResourceLocation is looked up by its id in the block
 * registry. If the block is CarpetLoggable and is not a chest, decorated pot, banner, sign or
 * skull block, the model is replaced by a CarpetloggingModel holding the original. All other
 * models are kept as they were.
 */
package com.obvalia.carpetlogging;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.BannerBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DecoratedPotBlock;
import net.minecraft.world.level.block.SignBlock;
import net.minecraft.world.level.block.SkullBlock;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ModelEvent;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@Mod(value = Carpetlogging.MOD_ID, dist = Dist.CLIENT)
// You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
@EventBusSubscriber(modid = Carpetlogging.MOD_ID, value = Dist.CLIENT)
public class CarpetloggingClient {
    public CarpetloggingClient(ModContainer container) {
    }

    @SubscribeEvent
    public static void onModelBake(ModelEvent.ModifyBakingResult event) {
        // replaceAll swaps models in place in the baked map, so each wrapper stands in for the
        // original wherever that model id is used.
        event.getModels().replaceAll((modelId, bakedModel) -> {

            if(modelId instanceof ModelResourceLocation mrl) {

                // Only the namespace and path are kept and the state variant is dropped, so every
                // state variant of one block resolves to the same registry entry and all of them
                // get wrapped.
                ResourceLocation rl = ResourceLocation.fromNamespaceAndPath(mrl.id().getNamespace(), mrl.id().getPath());

                Block block = BuiltInRegistries.BLOCK.get(rl);

                if (block instanceof CarpetLoggable &&
                        !(block instanceof ChestBlock) &&
                        !(block instanceof DecoratedPotBlock) &&
                        !(block instanceof BannerBlock) &&
                        !(block instanceof SignBlock) &&
                        !(block instanceof SkullBlock)
                ) return new CarpetloggingModel(bakedModel);
            }

            // Models that are not ModelResourceLocations or whose block fails the checks are
            // returned unchanged.
            return bakedModel;
        });
    }
}
