// Stand-in for Minecraft 1.21.1: ChestBlockEntity.
package net.minecraft;

public class class_2595 extends class_2586 implements class_2618 {
    public class_2595(class_2338 pos, class_2680 state) {
        super(pos, state);
    }
}
