// Stand-in for Minecraft 1.21.1: ItemStack, an item and a count.
package net.minecraft;

public final class class_1799 {
    private final class_1792 item;
    private int count;

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return count <= 0 ? class_1802.field_8162 : item;
    }

    /**
     * Raw count, even below zero; Minecraft's ItemStack reports 0 for any empty stack.
     */
    public int method_7947() {
        return count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
