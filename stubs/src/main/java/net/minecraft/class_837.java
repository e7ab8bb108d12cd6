// Stand-in for Minecraft 1.21.1: SignBlockEntityRenderer.
package net.minecraft;

public class class_837 {
    private static final class_2960 TEXTURE = class_2960.method_60654("entity/signs/oak");

    public void method_23083(class_2625 entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        // Oak texture for every sign and no text, unlike Minecraft.
        class_827.drawBlock(entity, TEXTURE, matrices, vertexConsumers, light, overlay);
    }
}
