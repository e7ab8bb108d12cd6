// Stand-in for Fabric Loader's API: the "main" entrypoint, run once at start on both sides.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
