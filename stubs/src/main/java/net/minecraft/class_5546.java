// Stand-in for Minecraft 1.21.1: CauldronBlock, the empty cauldron that rain or snow may fill.
package net.minecraft;

public class class_5546 extends class_2275 {
    public class_5546(class_4970.class_2251 settings) {
        super(settings);
    }

    /** Rain fills one tick in twenty, snow one in ten, by the world's random. */
    protected static boolean method_31636(class_1937 world, class_1959.class_1963 precipitation) {
        if (precipitation == class_1959.class_1963.field_9382) return world.method_8409().method_43057() < 0.05F;
        if (precipitation == class_1959.class_1963.field_9383) return world.method_8409().method_43057() < 0.1F;
        return false;
    }

    @Override
    public void method_9504(class_2680 state, class_1937 world, class_2338 pos, class_1959.class_1963 precipitation) {
        if (!method_31636(world, precipitation)) return;
        if (precipitation == class_1959.class_1963.field_9382) {
            world.method_8501(pos, class_2246.field_27097.method_9564());
            world.method_33596(null, class_5712.field_28733, pos);
        } else if (precipitation == class_1959.class_1963.field_9383) {
            world.method_8501(pos, class_2246.field_27878.method_9564());
            world.method_33596(null, class_5712.field_28733, pos);
        }
    }
}
