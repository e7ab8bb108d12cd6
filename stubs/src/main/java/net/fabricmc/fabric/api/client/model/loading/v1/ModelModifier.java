// Stand-in for Fabric API: ModelModifier, the model loading hooks.
package net.fabricmc.fabric.api.client.model.loading.v1;

import net.minecraft.class_1087;
import net.minecraft.class_1091;

public interface ModelModifier {
    @FunctionalInterface
    interface AfterBake {
        class_1087 modifyModelAfterBake(class_1087 model, Context context);

        @FunctionalInterface
        interface Context {
            /** The id of the block state model being baked. */
            class_1091 topLevelId();
        }
    }
}
