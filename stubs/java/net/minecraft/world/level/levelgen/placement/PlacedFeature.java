// Stand-in for Minecraft's PlacedFeature, written from this mod's calls; not the real class.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature) {
    public static final Codec<HolderSet<PlacedFeature>> f_191774_ = RegistryCodecs.m_206277_(ResourceKey.m_135788_(new ResourceLocation("worldgen/placed_feature")));

    /**
     * Places the feature once at origin; Minecraft's PlacedFeature first passes the origin through
     * its placement modifiers, which this record lacks.
     */
    public boolean m_226357_(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        return feature.m_203334_().m_224953_(level, generator, random, origin);
    }

    public Stream<ConfiguredFeature<?, ?>> m_191781_() { return feature.m_203334_().m_65398_(); }
}
