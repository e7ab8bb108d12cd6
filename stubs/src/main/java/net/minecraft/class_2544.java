// Stand-in for Minecraft 1.21.1: WallBlock, its outline and collision shapes looked up per state in two maps.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2544 extends class_2248 {
    private static final class_2746[] SIDES = {class_2741.field_12489, class_2741.field_12540, class_2741.field_12527, class_2741.field_12487};
    private final Map<class_2680, class_265> field_22161;
    private final Map<class_2680, class_265> field_22162;

    public class_2544(class_4970.class_2251 settings) {
        super(settings);
        this.field_22161 = shapeMap(14);
        this.field_22162 = shapeMap(24);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Sides are true/false here; the real wall gives each side a none, low or tall value, so
        // tall sides are not modelled.
        builder.method_11667(class_2741.field_12519, class_2741.field_12489, class_2741.field_12540, class_2741.field_12527, class_2741.field_12487, class_2741.field_12508);
    }

    /** One shape for each combination of the wall's own properties, keyed from the default state. */
    private Map<class_2680, class_265> shapeMap(double armHeight) {
        Map<class_2680, class_265> shapes = new HashMap<>();
        for (int mask = 0; mask < 64; mask++) {
            class_2680 state = this.method_9564().method_11657(class_2741.field_12519, (mask & 16) != 0).method_11657(class_2741.field_12508, (mask & 32) != 0);
            class_265 shape = (mask & 16) != 0 ? class_2248.method_9541(4, 0, 4, 12, Math.max(16, armHeight), 12) : class_259.method_1073();
            for (int side = 0; side < 4; side++) {
                state = state.method_11657(SIDES[side], (mask & (1 << side)) != 0);
                if ((mask & (1 << side)) == 0) continue;
                class_265 arm = switch (side) {
                    case 0 -> class_2248.method_9541(5, 0, 0, 11, armHeight, 8);
                    case 1 -> class_2248.method_9541(5, 0, 8, 11, armHeight, 16);
                    case 2 -> class_2248.method_9541(0, 0, 5, 8, armHeight, 11);
                    default -> class_2248.method_9541(8, 0, 5, 16, armHeight, 11);
                };
                shape = class_259.method_1084(shape, arm);
            }
            shapes.put(state, shape);
        }
        return shapes;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return (class_265) this.field_22161.get(state);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return (class_265) this.field_22162.get(state);
    }
}
