// Stand-in for Minecraft 1.21.1: BannerBlockEntityRenderer.
package net.minecraft;

public class class_823 {
    private static final class_2960 TEXTURE = class_2960.method_60654("entity/banner_base");

    public void method_3546(class_2573 entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        // No patterns are drawn here, unlike Minecraft's banner renderer.
        class_827.drawBlock(entity, TEXTURE, matrices, vertexConsumers, light, overlay);
    }
}
