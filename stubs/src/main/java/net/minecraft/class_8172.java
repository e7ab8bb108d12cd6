// Stand-in for Minecraft 1.21.1: DecoratedPotBlockEntity.
package net.minecraft;

public class class_8172 extends class_2586 {
    public class_8172(class_2338 pos, class_2680 state) {
        super(pos, state);
    }
}
