// Stand-in for Fabric API: RenderContext, where a model emits its quads, through a stack of quad transforms.
package net.fabricmc.fabric.api.renderer.v1.render;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.minecraft.class_1087;

public interface RenderContext {
    /** Quads emitted from now on pass through the transform (after those pushed later, before those pushed earlier). */
    void pushTransform(QuadTransform transform);

    void popTransform();

    /** Takes a model whose quads come from its method_4707 and emits them. */
    Consumer<class_1087> fallbackConsumer();

    QuadEmitter getEmitter();

    @FunctionalInterface
    interface QuadTransform {
        /** Changes the quad in place; false drops it. */
        boolean transform(MutableQuadView quad);
    }
}
