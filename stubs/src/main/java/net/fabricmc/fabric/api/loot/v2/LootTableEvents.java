// Stand-in for Fabric API: loot table events; MODIFY lets mods change a table as it loads.
package net.fabricmc.fabric.api.loot.v2;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_52;
import net.minecraft.class_5321;

public final class LootTableEvents {
    public static final Event<Modify> MODIFY = new Event<>(listeners -> (key, tableBuilder, source) -> {
        for (Modify listener : listeners) listener.modify(key, tableBuilder, source);
    });

    private LootTableEvents() {
    }

    @FunctionalInterface
    public interface Modify {
        void modify(class_5321<class_52> key, class_52.class_53 tableBuilder, LootTableSource source);
    }
}
