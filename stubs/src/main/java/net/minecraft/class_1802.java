// Stand-in for Minecraft 1.21.1: Items, the items the mod names; every block's item comes from its registration.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = class_2246.field_10124.method_8389();
    public static final class_1792 field_8850 = class_2246.field_10466.method_8389();
    public static final class_1792 field_8654 = class_2246.field_10209.method_8389();
    public static final class_1792 field_8875 = class_2246.field_10591.method_8389();
    public static final class_1792 field_8611 = class_2246.field_10106.method_8389();
    public static final class_1792 field_8294 = class_2246.field_10473.method_8389();
    public static final class_1792 field_8482 = class_2246.field_10536.method_8389();
    public static final class_1792 field_8683 = class_2246.field_9977.method_8389();
    public static final class_1792 field_8142 = class_2246.field_10512.method_8389();
    public static final class_1792 field_8253 = class_2246.field_10040.method_8389();
    public static final class_1792 field_8664 = class_2246.field_10338.method_8389();
    public static final class_1792 field_8290 = class_2246.field_10433.method_8389();
    public static final class_1792 field_8078 = class_2246.field_10290.method_8389();
    public static final class_1792 field_8115 = class_2246.field_10043.method_8389();
    public static final class_1792 field_8098 = class_2246.field_10510.method_8389();
    public static final class_1792 field_8384 = class_2246.field_10482.method_8389();
    public static final class_1792 field_8580 = class_2246.field_10393.method_8389();
    public static final class_1792 field_28653 = class_2246.field_28680.method_8389();

    private class_1802() {
    }
}
