// Stand-in for Minecraft 1.21.1: ActionResult.
package net.minecraft;

/**
 * Minecraft's action result has more constants than these two.
 */
public enum class_1269 {
    field_5812,
    field_5814
}
