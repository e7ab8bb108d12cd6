// Stand-in for Minecraft 1.21.1: ItemEntry, a loot entry giving one of an item.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_77 {
    private class_77() {
    }

    public static class_78 method_411(class_1935 item) {
        return new class_78(item.method_8389());
    }

    public static final class class_78 implements class_79.class_80 {
        private final class_1792 item;
        private final List<class_5341> conditions = new ArrayList<>();

        class_78(class_1792 item) {
            this.item = item;
        }

        public class_78 conditionally(class_5341.class_210 condition) {
            conditions.add(condition.build());
            return this;
        }

        @Override
        public class_79 method_419() {
            class_1792 dropped = item;
            List<class_5341> conditions = List.copyOf(this.conditions);
            return new class_79() {
                @Override
                public boolean test(class_47 context) {
                    return conditions.stream().allMatch(condition -> condition.test(context));
                }

                @Override
                public void generate(List<class_1799> drops, class_47 context) {
                    // Always exactly one item; Minecraft's item entry also applies its own loot
                    // functions.
                    drops.add(new class_1799(dropped, 1));
                }
            };
        }
    }
}
