// Stand-in for Minecraft 1.21.1: BakedModel, with the default methods Fabric API adds to it (FabricBakedModel).
package net.minecraft;

import java.util.List;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;

public interface class_1087 {
    /** The quads on the given block side (culled when that side is covered), or with null those never culled. */
    List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random);

    /** Fabric API: true when the model's quads are all in method_4707, so emitBlockQuads adds nothing. */
    default boolean isVanillaAdapter() {
        return true;
    }

    /** Fabric API: sends the model's quads for a block to the context; by default the quads of method_4707. */
    default void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {
        context.fallbackConsumer().accept(this);
    }
}
