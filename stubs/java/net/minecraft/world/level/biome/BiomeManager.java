// Stand-in for Minecraft's BiomeManager, written from this mod's calls; not the real class.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

public class BiomeManager {
    private final NoiseBiomeSource source;

    public BiomeManager(NoiseBiomeSource source, long seed) { this.source = source; }

    public Holder<Biome> m_204210_(int quartX, int quartY, int quartZ) { return source.m_203495_(quartX, quartY, quartZ); }

    /**
     * Divides each coordinate by four with a plain shift and ignores the seed, unlike Minecraft,
     * which picks a seeded, jittered neighbouring cell.
     */
    public Holder<Biome> m_204214_(BlockPos pos) { return m_204210_(pos.m_123341_() >> 2, pos.m_123342_() >> 2, pos.m_123343_() >> 2); }

    public interface NoiseBiomeSource {
        Holder<Biome> m_203495_(int quartX, int quartY, int quartZ);
    }
}
