/*
 * Changes block loot tables on the common side and registers ModModels as a model loading plugin
 * on the client side. A builtin table that belongs to a CarpetLoggable block has its existing
 * pools limited to states whose CARPETLOGGING is NONE. One pool per carpet type is then appended
 * to drop that carpet's item.
 */
package com.obvalia;

import com.obvalia.carpetlogging.api.CarpetLoggable;
import com.obvalia.carpetlogging.model.ModModels;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_201;
import net.minecraft.class_212;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_2960;
import net.minecraft.class_4559;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CarpetloggingMod implements ModInitializer, ClientModInitializer {
	public static final String MOD_ID = "carpetlogging";
	public static final Logger LOGGER = LoggerFactory.getLogger("carpetlogging");

	@Override
	public void onInitialize() {
		LootTableEvents.MODIFY.register((registryKey, tableBuilder, source) -> {
			class_2960 id = registryKey.method_29177();
			// Loot table ids look like "namespace:blocks/<block>"
			String path = id.method_12832().replace("blocks/", "");
			// Rebuilds a block id in the table's own namespace, e.g. the path "blocks/oak_stairs"
			// becomes "oak_stairs"; replace strips every "blocks/" occurrence, not only a leading
			// one.
			class_2960 blockIdentifier = class_2960.method_60655(id.method_12836(), path);
			class_2248 block = class_7923.field_41175.method_10223(blockIdentifier);
			// The key comparison limits the change to the table that the block itself names
			// through method_26162, so a stripped path that merely matches a CarpetLoggable
			// block's id is not enough.
			if (source.isBuiltin() && block instanceof CarpetLoggable && block.method_26162() == registryKey) {
				tableBuilder.modifyPools(builder -> {
					builder.method_356(class_212.method_900(block)
							.method_22584(class_4559.class_4560.method_22523()
									.method_22525(CarpetLoggable.CARPETLOGGING, CarpetLoggable.LoggingType.NONE)));
				});

				// Blocks whose default state has field_12533, plus field_28684, also get their own
				// item added to each pool, gated by class_201 and by CARPETLOGGING being NONE and
				// field_12533 being field_12609.
				if (block.method_9564().method_28498(class_2741.field_12533) || block.equals(class_2246.field_28684)) {
					tableBuilder.modifyPools(builder -> {
						builder.method_351(class_77.method_411(block))
								.conditionally(class_201.method_871().build())
								.conditionally(class_212.method_900(block)
										.method_22584(class_4559.class_4560.method_22523()
												.method_22525(CarpetLoggable.CARPETLOGGING, CarpetLoggable.LoggingType.NONE)
												.method_22525(class_2741.field_12533, class_2756.field_12609)).build());
					});
				}

				// One extra pool per carpet type, dropping the logged carpet
				for (CarpetLoggable.LoggingType type : CarpetLoggable.LoggingType.values()) {
					// NONE is skipped because it means no carpet; for RED, for example, a new pool
					// with a class_201 condition and a CARPETLOGGING == RED check drops
					// RED.getCarpetBlock().method_8389().
					if (type != CarpetLoggable.LoggingType.NONE) {
						class_55.class_56 poolBuilder = class_55.method_347()
								.method_356(class_201.method_871())
								.method_356(class_212.method_900(block)
										.method_22584(class_4559.class_4560.method_22523()
												.method_22525(CarpetLoggable.CARPETLOGGING, type)))
								.method_351(class_77.method_411(type.getCarpetBlock().method_8389()));
						tableBuilder.method_336(poolBuilder);
					}
				}
				LOGGER.info("Loot table loaded in!");
			}
		});
	}

	@Override
	public void onInitializeClient() {
		ModelLoadingPlugin.register(new ModModels());
	}
}
