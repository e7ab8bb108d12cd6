// Stand-in for Minecraft 1.21.1: PlayerEntity, with its abilities; it breaks blocks bare-handed.
package net.minecraft;

public class class_1657 extends class_1297 {
    private final class_1656 abilities = new class_1656();

    public class_1656 method_31549() {
        return abilities;
    }

    public float method_7351(class_2680 state) {
        // Fixed at 1 here; Minecraft varies it by tool and effects.
        return 1.0F;
    }
}
