// Stand-in for Minecraft 1.21.1: RootsBlock.
package net.minecraft;

public class class_4774 extends class_2261 {
    public class_4774(class_4970.class_2251 settings) {
        super(settings);
    }
}
