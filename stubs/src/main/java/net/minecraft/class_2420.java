// Stand-in for Minecraft 1.21.1: MushroomPlantBlock.
package net.minecraft;

public class class_2420 extends class_2261 {
    public class_2420(class_4970.class_2251 settings) {
        super(settings);
    }
}
