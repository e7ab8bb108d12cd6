// Stand-in for Minecraft 1.21.1: PitcherCropBlock.
package net.minecraft;

public class class_8237 extends class_2320 {
    public class_8237(class_4970.class_2251 settings) {
        super(settings);
    }
}
