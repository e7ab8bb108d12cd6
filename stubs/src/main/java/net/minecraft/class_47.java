// Stand-in for Minecraft 1.21.1: LootContext, what a loot table is rolled against.
package net.minecraft;

public record class_47(class_2680 state, class_5819 random, Float explosionRadius) {
}
