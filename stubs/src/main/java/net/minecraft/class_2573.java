// Stand-in for Minecraft 1.21.1: BannerBlockEntity.
package net.minecraft;

public class class_2573 extends class_2586 {
    public class_2573(class_2338 pos, class_2680 state) {
        super(pos, state);
    }
}
