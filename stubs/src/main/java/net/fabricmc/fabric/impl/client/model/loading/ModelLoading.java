// Stand-in for Fabric API: the model loading side, the registered plugins and one bake's after-bake event.
package net.fabricmc.fabric.impl.client.model.loading;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelModifier;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1087;

public final class ModelLoading {
    private static final List<ModelLoadingPlugin> PLUGINS = new ArrayList<>();

    private ModelLoading() {
    }

    public static synchronized void register(ModelLoadingPlugin plugin) {
        PLUGINS.add(plugin);
    }

    /** Starts a bake: each plugin registers its modifiers; the result runs them all, in order, on a model. */
    public static synchronized ModelModifier.AfterBake startBake() {
        Event<ModelModifier.AfterBake> afterBake = new Event<>(listeners -> (model, context) -> {
            class_1087 result = model;
            for (ModelModifier.AfterBake listener : listeners) result = listener.modifyModelAfterBake(result, context);
            return result;
        });
        for (ModelLoadingPlugin plugin : PLUGINS) plugin.onInitializeModelLoader(() -> afterBake);
        return afterBake.invoker();
    }
}
