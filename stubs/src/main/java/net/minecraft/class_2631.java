// Stand-in for Minecraft 1.21.1: SkullBlockEntity.
package net.minecraft;

public class class_2631 extends class_2586 {
    public class_2631(class_2338 pos, class_2680 state) {
        super(pos, state);
    }
}
