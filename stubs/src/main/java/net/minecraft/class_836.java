// Stand-in for Minecraft 1.21.1: SkullBlockEntityRenderer.
package net.minecraft;

public class class_836 {
    private static final class_2960 TEXTURE = class_2960.method_60654("entity/skeleton/skeleton");

    public void method_3577(class_2631 entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        // Skeleton texture for every skull; Minecraft picks it by skull type.
        class_827.drawBlock(entity, TEXTURE, matrices, vertexConsumers, light, overlay);
    }
}
