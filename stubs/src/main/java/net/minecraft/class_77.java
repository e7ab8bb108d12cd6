// Stand-in for Minecraft 1.21.1: ItemEntry, a loot entry giving one of an item.
package net.minecraft;

public final class class_77 {
    private class_77() {
    }

    public static class_79.class_80 method_411(class_1935 item) {
        class_1792 dropped = item.method_8389();
        return () -> (drops, context) -> drops.add(new class_1799(dropped, 1));
    }
}
