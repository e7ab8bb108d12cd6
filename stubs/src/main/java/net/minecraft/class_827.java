// Stand-in for Minecraft 1.21.1: BlockEntityRenderer; the stand-in renderers draw their block's boxes with their own texture.
package net.minecraft;

public interface class_827<T extends class_2586> {
    void method_3569(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay);

    /** The block's own outline boxes (without what mixins add to the state) in the block atlas's layer. */
    static void drawBlock(class_2586 entity, class_2960 texture, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        class_1058 sprite = new class_4730(class_1723.field_21668, texture).method_24148();
        class_2680 state = entity.method_11010();
        class_265 shape = state.method_26204().method_9530(state, pos -> class_2246.field_10124.method_9564(), entity.method_11016(), class_3726.method_16194());
        class_4588 consumer = vertexConsumers.getBuffer(class_1921.method_23572(sprite.method_45852()));
        for (class_777 quad : class_777.ofShape(shape, sprite)) consumer.method_22919(matrices.method_23760(), quad, light, overlay);
    }
}
