// Stand-in for Fabric API's datagen v1: the generator handed to datagen entrypoints.
package net.fabricmc.fabric.api.datagen.v1;

/**
 * Empty here; Fabric API's generator also creates the packs that providers are added to.
 */
public final class FabricDataGenerator {
}
