// Stand-in for Minecraft 1.21.1: LootTable, pools rolled one after another.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class class_52 {
    public static final class_52 field_948 = new class_52(List.of());
    private final List<class_55> pools;

    private class_52(List<class_55> pools) {
        this.pools = List.copyOf(pools);
    }

    public static class_53 method_324() {
        return new class_53();
    }

    public List<class_1799> generate(class_47 context) {
        List<class_1799> drops = new ArrayList<>();
        // Each pool adds its drops in turn; Minecraft's loot table also runs its own loot
        // functions on the result.
        for (class_55 pool : pools) pool.generate(drops, context);
        return drops;
    }

    public static final class class_53 {
        private final List<class_55.class_56> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool);
            return this;
        }

        /** Fabric API's addition: changes every pool added so far. */
        public class_53 modifyPools(Consumer<? super class_55.class_56> modifier) {
            pools.forEach(modifier);
            return this;
        }

        public class_52 method_338() {
            return new class_52(pools.stream().map(class_55.class_56::method_355).toList());
        }
    }
}
