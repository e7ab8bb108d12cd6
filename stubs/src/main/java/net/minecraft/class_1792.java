// Stand-in for Minecraft 1.21.1: Item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    private static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();

    /** The item of a block, or air's item when the block has none. */
    static class_1792 forBlock(class_2248 block) {
        return BLOCK_ITEMS.getOrDefault(block, class_1802.field_8162);
    }

    static void setBlockItem(class_2248 block, class_1792 item) {
        BLOCK_ITEMS.put(block, item);
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    @Override
    public String toString() {
        // This gives the full id; Minecraft's item gives only the id's path.
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }
}
