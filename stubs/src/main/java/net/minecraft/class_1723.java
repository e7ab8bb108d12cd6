// Stand-in for Minecraft 1.21.1: PlayerScreenHandler, here only the id of the block atlas it names.
package net.minecraft;

public final class class_1723 {
    public static final class_2960 field_21668 = class_2960.method_60654("textures/atlas/blocks.png");

    private class_1723() {
    }
}
