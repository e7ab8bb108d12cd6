// Stand-in for Minecraft 1.21.1: WallPlayerSkullBlock.
package net.minecraft;

public class class_2433 extends class_2549 {
    public class_2433(class_4970.class_2251 settings) {
        super(settings);
    }
}
