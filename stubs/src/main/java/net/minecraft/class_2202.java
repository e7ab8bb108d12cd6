// Stand-in for Minecraft 1.21.1: BambooShootBlock.
package net.minecraft;

public class class_2202 extends class_2248 {
    public class_2202(class_4970.class_2251 settings) {
        super(settings);
    }
}
