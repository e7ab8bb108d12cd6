// Stand-in for Minecraft 1.21.1: the loot tables of the blocks, loaded through Fabric API's MODIFY event.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;

public final class class_60 {
    private static final Map<class_5321<class_52>, class_52> TABLES = new HashMap<>();

    private class_60() {
    }

    /** Builds each block's own table (a pool surviving explosions with its item; a tall plant's item entry only for the lower half), lets mods modify it, and keeps it. */
    public static int load() {
        TABLES.clear();
        for (class_2248 block : class_7923.field_41175) {
            if (block.method_9564().method_26215()) continue;
            class_77.class_78 entry = class_77.method_411(block);
            if (block instanceof class_2320) {
                entry.conditionally(class_212.method_900(block).method_22584(class_4559.class_4560.method_22523().method_22525(class_2741.field_12533, class_2756.field_12607)));
            }
            class_55.class_56 pool = class_55.method_347().method_351(entry).method_356(class_201.method_871());
            class_52.class_53 builder = class_52.method_324().method_336(pool);
            // Only MODIFY fires, each table as VANILLA; Fabric also fires REPLACE and ALL_LOADED.
            LootTableEvents.MODIFY.invoker().modify(block.method_26162(), builder, LootTableSource.VANILLA);
            TABLES.put(block.method_26162(), builder.method_338());
        }
        return TABLES.size();
    }

    public static class_52 get(class_5321<class_52> key) {
        return TABLES.getOrDefault(key, class_52.field_948);
    }
}
