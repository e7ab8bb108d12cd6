// Stand-in for Minecraft 1.21.1: LidOpenable, a block entity with a lid (its animation is not modelled here).
package net.minecraft;

public interface class_2618 {
}
