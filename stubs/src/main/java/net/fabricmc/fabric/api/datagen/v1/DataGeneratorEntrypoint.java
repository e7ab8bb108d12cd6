// Stand-in for Fabric API's datagen v1: the "fabric-datagen" entrypoint, which registers its providers.
package net.fabricmc.fabric.api.datagen.v1;

@FunctionalInterface
public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
}
