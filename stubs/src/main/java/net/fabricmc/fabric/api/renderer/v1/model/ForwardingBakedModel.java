// Stand-in for Fabric API: ForwardingBakedModel, a model that hands every call to the model it wraps.
package net.fabricmc.fabric.api.renderer.v1.model;

import java.util.List;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1087;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_5819;
import net.minecraft.class_777;

/**
 * Only these three calls are forwarded; Fabric API's class also forwards the rest, such as
 * emitItemQuads.
 */
public abstract class ForwardingBakedModel implements class_1087 {
    protected class_1087 wrapped;

    @Override
    public List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random) {
        return wrapped.method_4707(state, face, random);
    }

    @Override
    public boolean isVanillaAdapter() {
        return wrapped.isVanillaAdapter();
    }

    @Override
    public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {
        wrapped.emitBlockQuads(blockView, state, pos, randomSupplier, context);
    }
}
