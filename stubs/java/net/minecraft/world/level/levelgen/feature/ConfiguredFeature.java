// Stand-in for Minecraft's ConfiguredFeature, written from this mod's calls; not the real class.
package net.minecraft.world.level.levelgen.feature;

import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    /**
     * The real class first checks that the level can write at origin and gives false when it
     * can't.
     */
    public boolean m_224953_(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        return feature.place(new FeaturePlaceContext<>(level, generator, random, origin, config));
    }

    public Stream<ConfiguredFeature<?, ?>> m_65398_() { return Stream.concat(Stream.of(this), config.m_7817_()); }
}
