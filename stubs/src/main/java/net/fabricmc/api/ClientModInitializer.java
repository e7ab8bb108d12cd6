// Stand-in for Fabric Loader's API: the "client" entrypoint, run once at start on the client after "main".
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
