/*
 * Registers a hook that runs on each model after baking. It builds an identifier from the model's
 * top-level id, looks up the block stored under that identifier, and returns a CarpetLoggingModel
 * wrapping the baked model when that block is CarpetLoggable and not one of five excluded types.
 */
package com.obvalia.carpetlogging.model;

import com.obvalia.carpetlogging.api.CarpetLoggable;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.minecraft.class_1091;
import net.minecraft.class_2215;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2484;
import net.minecraft.class_2508;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_8168;

public class ModModels implements ModelLoadingPlugin {

   public void onInitializeModelLoader(ModelLoadingPlugin.Context ctx) {
      ctx.modifyModelAfterBake().register((model, context) -> {
         class_1091 modelIdentifier = context.topLevelId();
         // Models without a top-level id are passed through unchanged, since there is no id to
         // look a block up by.
         if (modelIdentifier == null) {
            return model;
         }

         class_2960 identifier = class_2960.method_60655(modelIdentifier.comp_2875().method_12836(), modelIdentifier.comp_2875().method_12832());
         class_2248 block = class_7923.field_41175.method_10223(identifier);
         
         // Wrap carpet-loggable blocks in the carpet model, except for these excluded block types
         if (block instanceof CarpetLoggable 
            && !(block instanceof class_2281)
            && !(block instanceof class_8168)
            && !(block instanceof class_2215)
            && !(block instanceof class_2508)
            && !(block instanceof class_2484)) {
            return new CarpetLoggingModel(model);
         }
         // Every other model is returned exactly as baked.
         return model;
      });
   }
}
