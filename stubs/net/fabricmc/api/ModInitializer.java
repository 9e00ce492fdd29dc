// Stand-in for Fabric Loader's ModInitializer: what the launcher calls on each main entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
