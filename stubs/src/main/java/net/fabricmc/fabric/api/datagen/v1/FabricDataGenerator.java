// Stand-in for Fabric API's datagen v1: the generator handed to datagen entrypoints, writing under its output folder.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

public final class FabricDataGenerator {
    private final Path output;

    public FabricDataGenerator(Path output) {
        this.output = output;
    }

    @Override
    public String toString() {
        return "FabricDataGenerator{" + output + "}";
    }
}
