// Stand-in for Minecraft 1.21.1: OverlayTexture, packed overlay coordinates.
package net.minecraft;

public final class class_4608 {
    /** No white flash (u 0), no red hurt tint (v 10). */
    public static final int field_21444 = method_23625(0, 10);

    private class_4608() {
    }

    public static int method_23625(int u, int v) {
        return u | v << 16;
    }
}
