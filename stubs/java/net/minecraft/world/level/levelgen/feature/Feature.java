// Stand-in for Minecraft's Feature, written from this mod's calls; not the real class.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    private final Codec<FC> codec;

    public Feature(Codec<FC> codec) {
        this.codec = codec;
    }

    public boolean m_142674_(FeaturePlaceContext<FC> context) { return false; }

    public boolean place(FeaturePlaceContext<FC> context) { return m_142674_(context); }
}
