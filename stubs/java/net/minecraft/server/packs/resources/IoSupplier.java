// Stand-in for Minecraft's IoSupplier, written from this mod's calls; not the real class.
package net.minecraft.server.packs.resources;

import java.io.IOException;

@FunctionalInterface
public interface IoSupplier<T> {
    T m_247737_() throws IOException;
}
