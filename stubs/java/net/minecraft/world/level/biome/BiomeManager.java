// Stand-in for Minecraft's BiomeManager, written from this mod's calls; not the real class.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;

public class BiomeManager {
    public Holder<Biome> m_204210_(int quartX, int quartY, int quartZ) { return null; }
}
