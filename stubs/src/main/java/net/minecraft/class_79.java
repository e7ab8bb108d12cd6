// Stand-in for Minecraft 1.21.1: LootPoolEntry and its Builder.
package net.minecraft;

import java.util.List;

public interface class_79 {
    void generate(List<class_1799> drops, class_47 context);

    interface class_80 {
        class_79 method_419();
    }
}
