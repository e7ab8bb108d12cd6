// Stand-in for Minecraft 1.21.1: SignBlockEntity (also of hanging signs).
package net.minecraft;

public class class_2625 extends class_2586 {
    public class_2625(class_2338 pos, class_2680 state) {
        super(pos, state);
    }
}
