// Stand-in for Minecraft 1.21.1: BlockItem, placing its block where a placement context points.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block) {
        this.block = block;
        class_1792.setBlockItem(block, this);
    }

    public class_2248 method_7711() {
        return block;
    }

    public class_1269 method_7712(class_1750 context) {
        if (!context.method_7717()) return class_1269.field_5814;
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = block.method_9605(context);
        if (!world.method_8652(pos, state, 11)) return class_1269.field_5814;
        class_1657 player = context.method_8036();
        // Volume and pitch are fixed here; Minecraft's BlockItem takes them from the block's sound
        // group, as (volume + 1) / 2 and pitch × 0.8.
        world.method_8396(player, pos, this.method_19260(state), class_3419.field_15245, 1.0F, 0.8F);
        if (player == null || !player.method_31549().field_7477) context.method_8041().method_7934(1);
        return class_1269.field_5812;
    }

    protected class_3414 method_19260(class_2680 state) {
        return state.method_26231().method_10598();
    }
}
