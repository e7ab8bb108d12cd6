// Stand-in for Minecraft 1.21.1: ChestBlockEntityRenderer.
package net.minecraft;

public class class_826<T extends class_2586 & class_2618> implements class_827<T> {
    private static final class_2960 TEXTURE = class_2960.method_60654("entity/chest/normal");

    @Override
    public void method_3569(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        // One fixed texture, lid never animated; Minecraft picks trapped, double or festive
        // textures.
        class_827.drawBlock(entity, TEXTURE, matrices, vertexConsumers, light, overlay);
    }
}
