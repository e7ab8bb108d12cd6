// Stand-in for Minecraft 1.21.1: BannerBlockEntityRenderer.
package net.minecraft;

public class class_823 implements class_827<class_2573> {
    private static final class_2960 TEXTURE = class_2960.method_60654("entity/banner_base");

    @Override
    public void method_3569(class_2573 entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        method_3546(entity, tickDelta, matrices, vertexConsumers, light, overlay);
    }

    public void method_3546(class_2573 entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        class_827.drawBlock(entity, TEXTURE, matrices, vertexConsumers, light, overlay);
    }
}
