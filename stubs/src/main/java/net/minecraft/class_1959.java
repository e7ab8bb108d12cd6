// Stand-in for Minecraft 1.21.1: Biome, here only its precipitation kinds.
package net.minecraft;

public class class_1959 {
    public enum class_1963 {
        field_9384,
        field_9382,
        field_9383
    }
}
