// Stand-in for Minecraft's ReloadableResourceManager, written from this mod's calls; not the real class.
package net.minecraft.server.packs.resources;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class ReloadableResourceManager implements ResourceManager {
    @Override
    public Optional<Resource> m_213713_(ResourceLocation location) { return Optional.empty(); }
}
