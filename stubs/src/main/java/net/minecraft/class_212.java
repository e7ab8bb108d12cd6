// Stand-in for Minecraft 1.21.1: BlockStatePropertyLootCondition, true for a block's states that match a predicate.
package net.minecraft;

public final class class_212 {
    private class_212() {
    }

    public static class_213 method_900(class_2248 block) {
        return new class_213(block);
    }

    public static final class class_213 implements class_5341.class_210 {
        private final class_2248 block;
        private class_4559 predicate = class_4559.class_4560.method_22523().build();

        class_213(class_2248 block) {
            this.block = block;
        }

        public class_213 method_22584(class_4559.class_4560 properties) {
            this.predicate = properties.build();
            return this;
        }

        @Override
        public class_5341 build() {
            class_4559 predicate = this.predicate;
            return context -> context.state() != null && context.state().method_26204() == block && predicate.method_22514(context.state());
        }
    }
}
