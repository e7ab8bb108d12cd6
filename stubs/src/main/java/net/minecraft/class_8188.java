// Stand-in for Minecraft 1.21.1: DecoratedPotBlockEntityRenderer.
package net.minecraft;

public class class_8188 {
    private static final class_2960 TEXTURE = class_2960.method_60654("entity/decorated_pot/decorated_pot_base");

    public void method_49344(class_8172 entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        // Base texture only; Minecraft also draws each side's sherd pattern.
        class_827.drawBlock(entity, TEXTURE, matrices, vertexConsumers, light, overlay);
    }
}
