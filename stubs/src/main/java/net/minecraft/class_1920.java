// Stand-in for Minecraft 1.21.1: BlockRenderView.
package net.minecraft;

public interface class_1920 extends class_1922 {
}
