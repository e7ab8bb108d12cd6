// Stand-in for Minecraft 1.21.1: MinecraftClient, with its sprite atlases, block model baking and block render manager.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelModifier;
import net.fabricmc.fabric.impl.client.model.loading.ModelLoading;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final Map<class_2960, class_1059> atlases = new HashMap<>();
    private final class_776 blockRenderManager = new class_776();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_776 method_1541() {
        return blockRenderManager;
    }

    /** The atlas's sprite lookup by texture id. */
    public synchronized Function<class_2960, class_1058> method_1549(class_2960 atlasId) {
        return atlases.computeIfAbsent(atlasId, class_1059::new)::method_4608;
    }

    /**
     * Bakes every state of every registered block: its own outline boxes (the block's, not the state's)
     * with the texture "block/<path>", then passes it through the model plugins' after-bake modifiers.
     * Returns how many models the modifiers replaced.
     */
    public int bakeModels() {
        ModelModifier.AfterBake afterBake = ModelLoading.startBake();
        class_1922 empty = pos -> class_2246.field_10124.method_9564();
        blockRenderManager.models.clear();
        int replaced = 0;
        for (class_2248 block : class_7923.field_41175) {
            class_2960 id = class_7923.field_41175.method_10221(block);
            class_1058 sprite = new class_4730(class_1723.field_21668, class_2960.method_60655(id.method_12836(), "block/" + id.method_12832())).method_24148();
            for (class_2680 state : block.method_9595().method_11662()) {
                // Models are built from the block's outline shape here; Minecraft bakes them from
                // model resources.
                class_1087 baked = new class_1097(class_777.ofShape(block.method_9530(state, empty, class_2338.field_10980, class_3726.method_16194()), sprite));
                class_1091 topLevelId = new class_1091(id, variant(state));
                class_1087 model = afterBake.modifyModelAfterBake(baked, () -> topLevelId);
                if (model != baked) replaced++;
                blockRenderManager.models.put(state, model);
            }
        }
        return replaced;
    }

    /** "name=value" for each property, sorted by name, joined by commas. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String variant(class_2680 state) {
        Map<String, String> sorted = new TreeMap<>();
        state.method_11656().forEach((property, value) -> sorted.put(property.method_11899(), ((class_2769) property).method_11901((Comparable) value)));
        return String.join(",", sorted.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).toList());
    }
}
