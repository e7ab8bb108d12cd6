// Stand-in for Minecraft 1.21.1: StairsBlock, a half slab with a step whose corners follow the facing and shape.
package net.minecraft;

public class class_2510 extends class_2248 {
    public static final class_2753 field_11571 = class_2741.field_12481;
    public static final class_2754<class_2760> field_11572 = class_2741.field_12518;
    public static final class_2754<class_2778> field_11565 = class_2741.field_12503;

    public class_2510(class_4970.class_2251 settings) {
        // The real constructor also takes the state of the block the stairs copy.
        super(settings);
        this.method_9590(this.method_9564().method_11657(field_11572, class_2760.field_12617));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11571, field_11572, field_11565, class_2741.field_12508);
    }

    @Override
    public boolean method_9526(class_2680 state) {
        return true;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        boolean bottom = state.method_11654(field_11572) == class_2760.field_12617;
        double slabLow = bottom ? 0 : 8, stepLow = bottom ? 8 : 0;
        class_2350 front = state.method_11654(field_11571);
        class_2350 left = front.method_10170().method_10153();
        class_2350 back = front.method_10153();
        class_2350 right = front.method_10170();
        class_265 shape = class_2248.method_9541(0, slabLow, 0, 16, slabLow + 8, 16);
        switch (state.method_11654(field_11565)) {
            case field_12710 -> shape = union(shape, quarter(front, left, stepLow), quarter(front, right, stepLow));
            case field_12712 -> shape = union(shape, quarter(front, left, stepLow), quarter(front, right, stepLow), quarter(back, left, stepLow));
            case field_12713 -> shape = union(shape, quarter(front, left, stepLow), quarter(front, right, stepLow), quarter(back, right, stepLow));
            case field_12708 -> shape = union(shape, quarter(front, left, stepLow));
            case field_12709 -> shape = union(shape, quarter(front, right, stepLow));
        }
        return shape;
    }

    private static class_265 union(class_265 shape, class_265... parts) {
        for (class_265 part : parts) shape = class_259.method_1084(shape, part);
        return shape;
    }

    /** The quarter of the step on the given two horizontal sides. */
    private static class_265 quarter(class_2350 a, class_2350 b, double low) {
        double x = a.method_10148() + b.method_10148() < 0 ? 0 : 8;
        double z = a.method_10165() + b.method_10165() < 0 ? 0 : 8;
        return class_2248.method_9541(x, low, z, x + 8, low + 8, z + 8);
    }
}
