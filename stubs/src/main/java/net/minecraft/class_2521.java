// Stand-in for Minecraft 1.21.1: TallFlowerBlock.
package net.minecraft;

public class class_2521 extends class_2320 {
    public class_2521(class_4970.class_2251 settings) {
        super(settings);
    }
}
