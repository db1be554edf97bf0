// Stand-in for Minecraft's FeaturePlaceContext, written from this mod's calls; not the real class.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * Lacks the optional top-level feature Minecraft's context carries; the plain-named accessors just
 * repeat the m_-named ones.
 */
public class FeaturePlaceContext<FC extends FeatureConfiguration> {
    private final WorldGenLevel level;
    private final ChunkGenerator chunkGenerator;
    private final RandomSource random;
    private final BlockPos origin;
    private final FC config;

    public FeaturePlaceContext(WorldGenLevel level, ChunkGenerator chunkGenerator, RandomSource random, BlockPos origin, FC config) {
        this.level = level;
        this.chunkGenerator = chunkGenerator;
        this.random = random;
        this.origin = origin;
        this.config = config;
    }

    public WorldGenLevel m_159774_() { return level; }

    public ChunkGenerator m_159775_() { return chunkGenerator; }

    public RandomSource m_225041_() { return random; }

    public BlockPos m_159777_() { return origin; }

    public FC m_159778_() { return config; }

    public WorldGenLevel level() { return m_159774_(); }

    public ChunkGenerator chunkGenerator() { return m_159775_(); }

    public RandomSource random() { return m_225041_(); }

    public BlockPos origin() { return m_159777_(); }

    public FC config() { return m_159778_(); }
}
