// Stand-in for Fabric API: ModelLoadingPlugin, a client hook asked for its model modifiers at each model bake.
package net.fabricmc.fabric.api.client.model.loading.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.impl.client.model.loading.ModelLoading;

@FunctionalInterface
public interface ModelLoadingPlugin {
    static void register(ModelLoadingPlugin plugin) {
        ModelLoading.register(plugin);
    }

    void onInitializeModelLoader(Context pluginContext);

    /**
     * Only the after-bake hook here; Fabric API's context offers more hooks.
     */
    interface Context {
        /** Called with each baked model; the model a listener returns replaces it. */
        Event<ModelModifier.AfterBake> modifyModelAfterBake();
    }
}
