// Stand-in for Minecraft's RepositorySource, written from this mod's calls; not the real class.
package net.minecraft.server.packs.repository;

import java.util.function.Consumer;

@FunctionalInterface
public interface RepositorySource {
    void loadPacks(Consumer<Pack> onLoad);
}
