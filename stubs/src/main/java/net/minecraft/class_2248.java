// Stand-in for Minecraft 1.21.1: Block, with its state manager, item and loot table key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2248 extends class_4970 implements class_1935 {
    private static final List<class_2680> STATE_IDS = new ArrayList<>();
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;
    private class_5321<class_52> lootTableKey;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.method_11668(class_2680::new);
        STATE_IDS.addAll(field_10647.method_11662());
        this.method_9590(field_10647.method_11664());
    }

    /** A shape from a box given in sixteenths of a block. */
    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return class_259.method_1081(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    public static int method_9507(class_2680 state) {
        return STATE_IDS.indexOf(state);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    public class_2689<class_2248, class_2680> method_9595() {
        return field_10647;
    }

    public boolean method_9526(class_2680 state) {
        return false;
    }

    /** The state placed for a placement context. */
    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    /** Called as a player breaks the block, before it is removed. */
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // Only the break event is sent here; the real method also emits a block-destroy game event
        // and may anger guarding piglins.
        this.method_33614(world, player, pos, state);
        return state;
    }

    protected void method_33614(class_1937 world, class_1657 player, class_2338 pos, class_2680 state) {
        world.method_8444(player, 2001, pos, method_9507(state));
    }

    /** Drops what the block's loot table gives for the state. */
    public static void method_9497(class_2680 state, class_1937 world, class_2338 pos) {
        // Stacks are added to the world's droppedStacks list here, where the real method spawns
        // item entities, and only on a server world.
        world.droppedStacks.addAll(class_60.get(state.method_26204().method_26162()).generate(new class_47(state, world.method_8409(), null)));
    }

    public class_5321<class_52> method_26162() {
        if (lootTableKey == null) {
            class_2960 id = class_7923.field_41175.method_10221(this);
            lootTableKey = class_5321.method_29179(class_2960.method_60654("loot_table"), class_2960.method_60655(id.method_12836(), "blocks/" + id.method_12832()));
        }
        return lootTableKey;
    }

    @Override
    public class_1792 method_8389() {
        return class_1792.forBlock(this);
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }
}
