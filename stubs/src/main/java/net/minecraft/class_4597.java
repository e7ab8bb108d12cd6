// Stand-in for Minecraft 1.21.1: VertexConsumerProvider, the vertex consumer of each render layer.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** Immediate: keeps one recording consumer per layer, in the order the layers were first asked for. */
    class class_4598 implements class_4597 {
        public final Map<class_1921, class_4588> buffers = new LinkedHashMap<>();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            // Buffers are only recorded; Minecraft's draws them.
            return buffers.computeIfAbsent(layer, l -> new class_4588());
        }
    }
}
