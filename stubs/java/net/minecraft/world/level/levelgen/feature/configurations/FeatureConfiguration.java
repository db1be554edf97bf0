// Stand-in for Minecraft's FeatureConfiguration, written from this mod's calls; not the real class.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.stream.Stream;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public interface FeatureConfiguration {
    default Stream<ConfiguredFeature<?, ?>> m_7817_() { return Stream.empty(); }
}
