// Stand-in for Minecraft 1.21.1: BlockSoundGroup, the sounds of a kind of block.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11544 = new class_2498("stone");
    public static final class_2498 field_11547 = new class_2498("wood");
    public static final class_2498 field_11543 = new class_2498("wool");
    public static final class_2498 field_28694 = new class_2498("moss_carpet");
    public static final class_2498 field_28695 = new class_2498("moss");
    public static final class_2498 field_11535 = new class_2498("grass");
    public static final class_2498 field_11533 = new class_2498("metal");
    private final class_3414 placeSound;

    /**
     * Builds only a place sound, named block.<name>.place; the real group holds five sounds with
     * volume and pitch.
     */
    public class_2498(String name) {
        this.placeSound = new class_3414(class_2960.method_60654("block." + name + ".place"));
    }

    public class_3414 method_10598() {
        return placeSound;
    }
}
