// Stand-in for Minecraft 1.21.1: BlockEntity, at a position, holding the state it was made for.
package net.minecraft;

public class class_2586 {
    private final class_2338 pos;
    /**
     * Fixed at construction; Minecraft updates a block entity's cached state when the block's
     * state changes.
     */
    private final class_2680 cachedState;

    public class_2586(class_2338 pos, class_2680 state) {
        this.pos = pos;
        this.cachedState = state;
    }

    public class_2338 method_11016() {
        return pos;
    }

    public class_2680 method_11010() {
        return cachedState;
    }
}
