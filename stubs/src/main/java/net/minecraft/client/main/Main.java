// Stand-in for Minecraft 1.21.1: the client's start, run by the loader after the mods' entrypoints.
package net.minecraft.client.main;

import net.minecraft.class_2246;
import net.minecraft.class_310;
import net.minecraft.class_60;
import net.minecraft.class_7923;

public final class Main {
    private Main() {
    }

    /** Loads every block's loot table and bakes every block model, then says how it went. */
    public static void main(String[] args) {
        class_2246.field_10124.method_9564();
        int tables = class_60.load();
        int replaced = class_310.method_1551().bakeModels();
        int blocks = 0;
        for (Object block : class_7923.field_41175) blocks++;
        System.out.println("Game started: " + blocks + " blocks, " + tables + " loot tables loaded, " + replaced + " block models replaced by model plugins");
    }
}
