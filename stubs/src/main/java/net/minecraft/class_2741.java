// Stand-in for Minecraft 1.21.1: Properties, the shared block-state properties.
package net.minecraft;

public final class class_2741 {
    public static final class_2754<class_2756> field_12533 = class_2754.method_11850("half", class_2756.class);
    public static final class_2754<class_2771> field_12485 = class_2754.method_11850("type", class_2771.class);
    public static final class_2754<class_2760> field_12518 = class_2754.method_11850("half", class_2760.class);
    public static final class_2754<class_2778> field_12503 = class_2754.method_11850("shape", class_2778.class);
    public static final class_2753 field_12481 = class_2753.method_11845("facing", class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
    public static final class_2753 field_12525 = class_2753.method_11845("facing", class_2350.values());
    public static final class_2746 field_12484 = class_2746.method_11825("powered");
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    public static final class_2746 field_12548 = class_2746.method_11825("lit");
    public static final class_2746 field_12537 = class_2746.method_11825("open");
    public static final class_2746 field_12417 = class_2746.method_11825("hanging");
    public static final class_2746 field_12519 = class_2746.method_11825("up");
    public static final class_2746 field_12489 = class_2746.method_11825("north");
    public static final class_2746 field_12487 = class_2746.method_11825("east");
    public static final class_2746 field_12540 = class_2746.method_11825("south");
    public static final class_2746 field_12527 = class_2746.method_11825("west");
    public static final class_2746 field_12546 = class_2746.method_11825("bottom");
    public static final class_2746 field_12528 = class_2746.method_11825("occupied");
    public static final class_2758 field_12532 = class_2758.method_11867("rotation", 0, 15);
    public static final class_2758 field_12513 = class_2758.method_11867("level", 1, 3);
    public static final class_2758 field_12556 = class_2758.method_11867("age", 0, 3);
    public static final class_2758 field_12549 = class_2758.method_11867("stage", 0, 1);
    public static final class_2758 field_12542 = class_2758.method_11867("hatch", 0, 2);
    public static final class_2758 field_12543 = class_2758.method_11867("pickles", 1, 4);
    public static final class_2758 field_27220 = class_2758.method_11867("candles", 1, 4);
    public static final class_2758 field_16503 = class_2758.method_11867("distance", 0, 7);

    private class_2741() {
    }
}
