// Stand-in for Minecraft 1.21.1: PlayerSkullBlock.
package net.minecraft;

public class class_2435 extends class_2484 {
    public class_2435(class_4970.class_2251 settings) {
        super(settings);
    }
}
