// Stand-in for Minecraft 1.21.1: ServerPlayerInteractionManager, a player breaking blocks on the server.
package net.minecraft;

public class class_3225 {
    protected final class_3218 field_14007;
    protected final class_1657 field_14008;

    public class_3225(class_3218 world, class_1657 player) {
        this.field_14007 = world;
        this.field_14008 = player;
    }

    /** Breaks the block: its break effects, its removal, then its loot unless the player is creative. */
    public boolean method_14266(class_2338 pos) {
        class_2680 blockState = this.field_14007.method_8320(pos);
        if (blockState.method_26215()) return false;
        class_2248 block = blockState.method_26204();
        block.method_9576(this.field_14007, pos, blockState, this.field_14008);
        boolean removed = this.field_14007.method_8650(pos, false);
        // Tool-requiring blocks never drop here; Minecraft drops them when the player can harvest
        // them.
        if (removed && !this.field_14008.method_31549().field_7477 && !blockState.method_29291()) {
            class_2248.method_9497(blockState, this.field_14007, pos);
        }
        return removed;
    }
}
