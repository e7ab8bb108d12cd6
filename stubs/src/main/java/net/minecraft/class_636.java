// Stand-in for Minecraft 1.21.1: ClientPlayerInteractionManager, a player breaking blocks on the client.
package net.minecraft;

public class class_636 {
    private final class_1937 world;
    private final class_1657 player;

    public class_636(class_1937 world, class_1657 player) {
        this.world = world;
        this.player = player;
    }

    public boolean method_2899(class_2338 pos) {
        class_1937 world = this.world;
        class_2680 blockState = world.method_8320(pos);
        if (blockState.method_26215()) return false;
        blockState.method_26204().method_9576(world, pos, blockState, this.player);
        // Always air here; Minecraft puts the block's fluid in its place and then calls onBroken.
        return world.method_8652(pos, class_2246.field_10124.method_9564(), 11);
    }
}
