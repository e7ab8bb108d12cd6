// Stand-in for Minecraft 1.21.1: BlockRenderManager, the baked model of each block state, drawn through Fabric API's render context.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.impl.renderer.RecordingRenderContext;

public class class_776 {
    /** Sky and block light 15: the stand-in has no light engine. */
    private static final int FULL_BRIGHT = 0xF000F0;
    final Map<class_2680, class_1087> models = new HashMap<>();

    public class_1087 method_3349(class_2680 state) {
        class_1087 model = models.get(state);
        // An unbaked state throws here; Minecraft falls back to its missing model.
        if (model == null) throw new IllegalStateException("No model baked for " + state);
        return model;
    }

    /** The breaking overlay: the state's model drawn whole into the crack texture's consumer. */
    public void method_23071(class_2680 state, class_2338 pos, class_1920 world, class_4587 matrices, class_4588 vertexConsumer) {
        draw(state, pos, world, matrices, vertexConsumer, class_5819.method_43049(pos.hashCode()));
    }

    private void draw(class_2680 state, class_2338 pos, class_1920 world, class_4587 matrices, class_4588 vertexConsumer, class_5819 random) {
        class_1087 model = method_3349(state);
        RecordingRenderContext context = new RecordingRenderContext(state, random);
        if (model.isVanillaAdapter()) context.fallbackConsumer().accept(model);
        else model.emitBlockQuads(world, state, pos, () -> random, context);
        for (class_777 quad : context.quads) {
            vertexConsumer.method_22919(matrices.method_23760(), quad, FULL_BRIGHT, class_4608.field_21444);
        }
    }
}
