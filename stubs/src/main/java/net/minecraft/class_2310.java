// Stand-in for Minecraft 1.21.1: HorizontalConnectingBlock, a post with arms toward connected sides.
package net.minecraft;

public abstract class class_2310 extends class_2248 {
    private final double radius;

    /**
     * Unlike the real class, which caches shapes built from several radii and heights, this one
     * rebuilds from one radius on each call.
     */
    public class_2310(double radius, class_4970.class_2251 settings) {
        super(settings);
        this.radius = radius;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        double lo = 8 - radius, hi = 8 + radius;
        class_265 shape = class_2248.method_9541(lo, 0, lo, hi, 16, hi);
        if (state.method_11654(class_2741.field_12489)) shape = class_259.method_1084(shape, class_2248.method_9541(lo, 0, 0, hi, 16, lo));
        if (state.method_11654(class_2741.field_12540)) shape = class_259.method_1084(shape, class_2248.method_9541(lo, 0, hi, hi, 16, 16));
        if (state.method_11654(class_2741.field_12527)) shape = class_259.method_1084(shape, class_2248.method_9541(0, 0, lo, lo, 16, hi));
        if (state.method_11654(class_2741.field_12487)) shape = class_259.method_1084(shape, class_2248.method_9541(hi, 0, lo, 16, 16, hi));
        return shape;
    }
}
