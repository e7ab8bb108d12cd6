// Stand-in for Minecraft 1.21.1: AbstractCauldronBlock.
package net.minecraft;

public abstract class class_2275 extends class_2248 {
    /**
     * The real constructor also takes the cauldron's behavior map.
     */
    public class_2275(class_4970.class_2251 settings) {
        super(settings);
    }
}
