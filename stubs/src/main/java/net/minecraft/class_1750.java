// Stand-in for Minecraft 1.21.1: ItemPlacementContext; the clicked block is replaced when it allows, else its neighbour is used.
package net.minecraft;

public class class_1750 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1799 stack;
    private final class_2338 clickedPos;
    private final class_2338 placementPos;
    private final boolean canReplaceExisting;

    public class_1750(class_1937 world, class_1657 player, class_1799 stack, class_2338 clickedPos, class_2350 side) {
        this.world = world;
        this.player = player;
        this.stack = stack;
        this.clickedPos = clickedPos;
        this.placementPos = clickedPos.method_10093(side);
        this.canReplaceExisting = world.method_8320(clickedPos).method_26166(this);
    }

    public class_1937 method_8045() {
        return world;
    }

    public class_1657 method_8036() {
        return player;
    }

    public class_1799 method_8041() {
        return stack;
    }

    public class_2338 method_8037() {
        return canReplaceExisting ? clickedPos : placementPos;
    }

    public boolean method_7717() {
        return canReplaceExisting || world.method_8320(method_8037()).method_26166(this);
    }
}
