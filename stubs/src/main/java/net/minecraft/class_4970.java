// Stand-in for Minecraft 1.21.1: AbstractBlock, its Settings and AbstractBlockState; the state asks its block.
package net.minecraft;

import java.util.Map;

public abstract class class_4970 {
    protected final boolean field_23159;
    protected final class_2251 field_23155;

    protected class_4970(class_2251 settings) {
        this.field_23155 = settings;
        this.field_23159 = settings.collidable;
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return field_23155.shape;
    }

    /** Collidable blocks collide with their outline shape; the others with nothing. */
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return field_23159 ? state.method_26172(world, pos, context) : class_259.method_1073();
    }

    public class_265 method_9584(class_2680 state, class_1922 world, class_2338 pos) {
        return method_9530(state, world, pos, class_3726.method_16194());
    }

    public class_265 method_9574(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return method_9549(state, world, pos, context);
    }

    public class_265 method_9571(class_2680 state, class_1922 world, class_2338 pos) {
        return method_9530(state, world, pos, class_3726.method_16194());
    }

    public boolean method_9616(class_2680 state, class_1750 context) {
        return field_23155.replaceable && !context.method_8041().method_7909().equals(((class_2248) this).method_8389());
    }

    public void method_9504(class_2680 state, class_1937 world, class_2338 pos, class_1959.class_1963 precipitation) {
    }

    /** Called by the world once the state at the position has been replaced by another. */
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
    }

    /** The settings a block is made with; a full solid cube unless told otherwise. */
    public static class class_2251 {
        boolean collidable = true;
        boolean replaceable;
        boolean toolRequired;
        boolean offset;
        float hardness;
        class_265 shape = class_259.method_1077();
        class_3620 mapColor = class_3620.field_16008;
        class_2498 sounds = class_2498.field_11544;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9634() {
            collidable = false;
            return this;
        }

        public class_2251 method_51371() {
            replaceable = true;
            return this;
        }

        public class_2251 method_29292() {
            toolRequired = true;
            return this;
        }

        /**
         * Takes no offset type; Minecraft's takes XZ or XYZ, and XYZ also shifts down.
         */
        public class_2251 method_49229() {
            offset = true;
            return this;
        }

        public class_2251 method_9632(float hardness) {
            this.hardness = hardness;
            return this;
        }

        public class_2251 method_31710(class_3620 mapColor) {
            this.mapColor = mapColor;
            return this;
        }

        public class_2251 method_9626(class_2498 sounds) {
            this.sounds = sounds;
            return this;
        }

        public class_2251 shape(class_265 shape) {
            this.shape = shape;
            return this;
        }
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        private final boolean hasSidedTransparency;

        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
            this.hasSidedTransparency = block.method_9526(this.method_26233());
        }

        protected abstract class_2680 method_26233();

        public class_2248 method_26204() {
            return field_24739;
        }

        public boolean method_26215() {
            // Only this block counts as air; Minecraft's settings flag cave and void air too.
            return field_24739 == class_2246.field_10124;
        }

        public boolean method_26169() {
            return hasSidedTransparency;
        }

        public class_265 method_26194(class_1922 world, class_2338 pos, class_3726 context) {
            return field_24739.method_9549(method_26233(), world, pos, context);
        }

        public class_265 method_26172(class_1922 world, class_2338 pos, class_3726 context) {
            return field_24739.method_9530(method_26233(), world, pos, context);
        }

        public class_265 method_26224(class_1922 world, class_2338 pos) {
            return field_24739.method_9584(method_26233(), world, pos);
        }

        public class_265 method_26202(class_1922 world, class_2338 pos, class_3726 context) {
            return field_24739.method_9574(method_26233(), world, pos, context);
        }

        public class_265 method_26222(class_1922 world, class_2338 pos) {
            return field_24739.method_9549(method_26233(), world, pos, class_3726.method_16194());
        }

        public class_265 method_26201(class_1922 world, class_2338 pos) {
            return field_24739.method_9571(method_26233(), world, pos);
        }

        public class_3620 method_26205(class_1922 world, class_2338 pos) {
            return field_24739.field_23155.mapColor;
        }

        public class_2498 method_26231() {
            return field_24739.field_23155.sounds;
        }

        public boolean method_29291() {
            return field_24739.field_23155.toolRequired;
        }

        /** Share of the block broken per tick: slower by 30, or by 100 when the player can't harvest it. */
        public float method_26165(class_1657 player, class_1922 world, class_2338 pos) {
            float hardness = field_24739.field_23155.hardness;
            if (hardness < 0) return 0;
            // Every tool-requiring block divides by 100 here; Minecraft uses 100 only when the
            // player can't harvest it.
            return player.method_7351(method_26233()) / hardness / (method_29291() ? 100 : 30);
        }

        public boolean method_26166(class_1750 context) {
            return field_24739.method_9616(method_26233(), context);
        }

        /** Plants with an offset are shifted by up to a quarter block, the same for each position. */
        public class_243 method_26226(class_1922 world, class_2338 pos) {
            if (!field_24739.field_23155.offset) return class_243.field_1353;
            long seed = (pos.method_10263() * 3129871L) ^ pos.method_10260() * 116129781L;
            seed = seed * seed * 42317861L + seed * 11L;
            double x = ((seed >> 16 & 15L) / 15.0 - 0.5) * 0.5;
            double z = ((seed >> 24 & 15L) / 15.0 - 0.5) * 0.5;
            return new class_243(x, 0, z);
        }
    }
}
