// Stand-in for Minecraft 1.21.1: TallPlantBlock, the lower and upper half of a two-block plant.
package net.minecraft;

public class class_2320 extends class_2261 {
    public class_2320(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12533);
    }

    /** A half removed or replaced by another block breaks the other half with its drops (the game's block update); a half that stays this plant keeps it. */
    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // No creative-mode exception here; Minecraft's tall plant skips the other half's drops for
        // a creative player.
        if (newState.method_26204() == this) return;
        class_2338 other = pos.method_10093(state.method_11654(class_2741.field_12533) == class_2756.field_12607 ? class_2350.field_11036 : class_2350.field_11033);
        class_2680 partner = world.method_8320(other);
        if (partner.method_26204() == this && world.method_8650(other, false)) class_2248.method_9497(partner, world, other);
    }
}
