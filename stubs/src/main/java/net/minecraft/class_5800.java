// Stand-in for Minecraft 1.21.1: AzaleaBlock.
package net.minecraft;

public class class_5800 extends class_2261 {
    public class_5800(class_4970.class_2251 settings) {
        super(settings);
    }
}
