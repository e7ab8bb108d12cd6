// Stand-in for Minecraft 1.21.1: Sprite, a texture's place (UV bounds) in an atlas.
package net.minecraft;

public final class class_1058 {
    private final class_2960 atlasId;
    private final class_2960 textureId;
    private final float minU, minV, maxU, maxV;

    public class_1058(class_2960 atlasId, class_2960 textureId, float minU, float minV, float maxU, float maxV) {
        this.atlasId = atlasId;
        this.textureId = textureId;
        this.minU = minU;
        this.minV = minV;
        this.maxU = maxU;
        this.maxV = maxV;
    }

    public float method_4594() {
        return minU;
    }

    public float method_4593() {
        return minV;
    }

    public float method_4577() {
        return maxU;
    }

    public float method_4575() {
        return maxV;
    }

    /** The U at a share (0 to 1) of the sprite's width. */
    public float method_4580(float share) {
        return minU + (maxU - minU) * share;
    }

    /** The V at a share (0 to 1) of the sprite's height. */
    public float method_4570(float share) {
        return minV + (maxV - minV) * share;
    }

    public class_2960 method_45852() {
        return atlasId;
    }

    @Override
    public String toString() {
        return "Sprite{" + textureId + " in " + atlasId + ", u " + minU + "-" + maxU + ", v " + minV + "-" + maxV + "}";
    }
}
