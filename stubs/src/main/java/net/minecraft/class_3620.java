// Stand-in for Minecraft 1.21.1: MapColor, an id and an RGB colour.
package net.minecraft;

public record class_3620(int field_16021, int field_16011) {
    public static final class_3620 field_16008 = new class_3620(0, 0);
    public static final class_3620 field_16023 = new class_3620(11, 0x707070);
    public static final class_3620 field_15996 = new class_3620(13, 0x8F7748);
    public static final class_3620 field_16004 = new class_3620(7, 0x007C00);
    public static final class_3620 field_16022 = new class_3620(8, 0xFFFFFF);
    public static final class_3620 field_15987 = new class_3620(15, 0xD87F33);
    public static final class_3620 field_15998 = new class_3620(16, 0xB24CD8);
    public static final class_3620 field_16024 = new class_3620(17, 0x6699D8);
    public static final class_3620 field_16010 = new class_3620(18, 0xE5E533);
    public static final class_3620 field_15997 = new class_3620(19, 0x7FCC19);
    public static final class_3620 field_16030 = new class_3620(20, 0xF27FA5);
    public static final class_3620 field_15978 = new class_3620(21, 0x4C4C4C);
    public static final class_3620 field_15993 = new class_3620(22, 0x999999);
    public static final class_3620 field_16026 = new class_3620(23, 0x4C7F99);
    public static final class_3620 field_16014 = new class_3620(24, 0x7F3FB2);
    public static final class_3620 field_15984 = new class_3620(25, 0x334CB2);
    public static final class_3620 field_15977 = new class_3620(26, 0x664C33);
    public static final class_3620 field_15995 = new class_3620(27, 0x667F33);
    public static final class_3620 field_16020 = new class_3620(28, 0x993333);
    public static final class_3620 field_16009 = new class_3620(29, 0x191919);
}
