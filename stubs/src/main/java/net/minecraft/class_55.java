// Stand-in for Minecraft 1.21.1: LootPool; when all its conditions hold, one of its entries whose conditions hold is rolled.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_55 {
    private final List<class_5341> conditions;
    private final List<class_79> entries;

    private class_55(List<class_5341> conditions, List<class_79> entries) {
        this.conditions = List.copyOf(conditions);
        this.entries = List.copyOf(entries);
    }

    public static class_56 method_347() {
        return new class_56();
    }

    public void generate(List<class_1799> drops, class_47 context) {
        for (class_5341 condition : conditions) {
            if (!condition.test(context)) return;
        }
        List<class_79> choices = entries.stream().filter(entry -> entry.test(context)).toList();
        if (choices.isEmpty()) return;
        // One roll among the passing entries, each equally likely; Minecraft's pool rolls its roll
        // count of times and picks by entry weight.
        int roll = Math.min(choices.size() - 1, (int) (context.random().method_43057() * choices.size()));
        choices.get(roll).generate(drops, context);
    }

    public static final class class_56 {
        private final List<class_5341> conditions = new ArrayList<>();
        private final List<class_79> entries = new ArrayList<>();

        public class_56 method_356(class_5341.class_210 condition) {
            return conditionally(condition.build());
        }

        /** Fabric API's addition: a condition that is already built. */
        public class_56 conditionally(class_5341 condition) {
            conditions.add(condition);
            return this;
        }

        public class_56 method_351(class_79.class_80 entry) {
            entries.add(entry.method_419());
            return this;
        }

        public class_55 method_355() {
            return new class_55(conditions, entries);
        }
    }
}
