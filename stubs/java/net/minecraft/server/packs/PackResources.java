// Stand-in for Minecraft's PackResources, written from this mod's calls; not the real class.
package net.minecraft.server.packs;

import java.io.InputStream;

import net.minecraft.server.packs.resources.IoSupplier;

public interface PackResources {
    IoSupplier<InputStream> m_8017_(String... elements);
}
