// Stand-in for Minecraft 1.21.1: Entity.
package net.minecraft;

public abstract class class_1297 {
}
