// Stand-in for Minecraft 1.21.1: Box, an axis-aligned box in block units.
package net.minecraft;

/**
 * Corners stay as given; Minecraft's Box swaps them so each minimum is at most its maximum.
 */
public record class_238(double field_1323, double field_1322, double field_1321, double field_1320, double field_1325, double field_1324) {
    public boolean contains(class_238 other) {
        return field_1323 <= other.field_1323 && field_1322 <= other.field_1322 && field_1321 <= other.field_1321
                && field_1320 >= other.field_1320 && field_1325 >= other.field_1325 && field_1324 >= other.field_1324;
    }
}
