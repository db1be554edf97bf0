// Stand-in for Minecraft's BiomeData, written from this mod's calls; not the real class.
package net.minecraft.data.worldgen.biome;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.world.level.biome.Biome;

public abstract class BiomeData {
    public static void m_272255_(BootstapContext<Biome> context) {}
}
