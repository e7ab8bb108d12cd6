// Stand-in for Minecraft 1.21.1: LootPoolEntry and its Builder.
package net.minecraft;

import java.util.List;

public interface class_79 {
    /** The entry's own conditions: a pool rolls only among the entries whose conditions hold. */
    boolean test(class_47 context);

    void generate(List<class_1799> drops, class_47 context);

    interface class_80 {
        class_79 method_419();
    }
}
