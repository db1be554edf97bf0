// Stand-in for Minecraft's ResourceManagerReloadListener, written from this mod's calls; not the real class.
package net.minecraft.server.packs.resources;

@FunctionalInterface
public interface ResourceManagerReloadListener extends PreparableReloadListener {
    void onResourceManagerReload(ResourceManager resourceManager);
}
