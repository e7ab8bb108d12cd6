// Stand-in for Minecraft 1.21.1: FungusBlock.
package net.minecraft;

public class class_4771 extends class_2261 {
    public class_4771(class_4970.class_2251 settings) {
        super(settings);
    }
}
