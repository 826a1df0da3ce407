// Stand-in for Fabric Loader's ModInitializer: the type of a `main` entry point.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
