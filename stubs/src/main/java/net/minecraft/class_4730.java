// Stand-in for Minecraft 1.21.1: SpriteIdentifier, a texture in a named atlas.
package net.minecraft;

public record class_4730(class_2960 atlasId, class_2960 textureId) {
    public class_1058 method_24148() {
        return class_310.method_1551().method_1549(atlasId).apply(textureId);
    }
}
