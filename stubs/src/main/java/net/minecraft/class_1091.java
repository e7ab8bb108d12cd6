// Stand-in for Minecraft 1.21.1: ModelIdentifier, a model's id and its variant (a block state's "name=value,..." list).
package net.minecraft;

public record class_1091(class_2960 comp_2875, String comp_2876) {
    @Override
    public String toString() {
        return comp_2875 + "#" + comp_2876;
    }
}
