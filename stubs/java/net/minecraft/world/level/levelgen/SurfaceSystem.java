// Stand-in for Minecraft's SurfaceSystem, written from this mod's calls; not the real class.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;

public class SurfaceSystem {
    /**
     * Applies the rule to every Blocks.f_50069_ block in each column from top down, without
     * Minecraft's stone-depth, water and heightmap tracking; useLegacyRandomSource, context and
     * noiseChunk are ignored.
     */
    public void m_224648_(RandomState randomState, BiomeManager biomeManager, Registry<Biome> biomes, boolean useLegacyRandomSource,
            WorldGenerationContext context, ChunkAccess chunk, NoiseChunk noiseChunk, SurfaceRules.RuleSource ruleSource) {
        SurfaceRules.Context surfaceContext = new SurfaceRules.Context(randomState, biomeManager::m_204214_);
        SurfaceRules.SurfaceRule rule = ruleSource.apply(surfaceContext);
        ChunkPos pos = chunk.m_7697_();
        for (int x = pos.f_45578_ << 4; x < (pos.f_45578_ + 1) << 4; x++) {
            for (int z = pos.f_45579_ << 4; z < (pos.f_45579_ + 1) << 4; z++) {
                surfaceContext.updateXZ(x, z);
                for (int y = chunk.m_151558_() - 1; y >= chunk.m_141937_(); y--) {
                    BlockPos at = new BlockPos(x, y, z);
                    if (chunk.m_8055_(at).m_60713_(Blocks.f_50069_)) {
                        surfaceContext.updateY(y);
                        BlockState state = rule.tryApply(x, y, z);
                        if (state != null) {
                            chunk.m_6978_(at, state, false);
                        }
                    }
                }
            }
        }
    }
}
