/*
 * Runs a configured set of placed features one after another at the same position, and counts the
 * whole sequence as successful only if each step succeeds. The config reads the set from a
 * "features" field and reports the configured features behind every entry through m_7817_.
 */
package com.dalnefen.ice.icecaves.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class SequenceFeature extends Feature<SequenceFeature.Config> {
    public SequenceFeature(Codec<Config> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<Config> ctx) {
        // Each step gets the same four context values, including the one random source, so every
        // draw shifts what later steps receive. The first step that returns false ends the loop.
        // Earlier steps are not undone, and an empty set returns true.
        for (Holder<PlacedFeature> f : ctx.m_159778_().features) {
            if(!f.m_203334_().m_226357_(ctx.m_159774_(),ctx.m_159775_(),ctx.m_225041_(),ctx.m_159777_())) {
               return false;
            }
        }
        return true;
    }

    public record Config(HolderSet<PlacedFeature> features) implements FeatureConfiguration {
        public static final Codec<Config> CODEC = RecordCodecBuilder.create((i) -> {
            return i.group(
                    PlacedFeature.f_191774_.fieldOf("features").forGetter(Config::features)
            ).apply(i, Config::new);
        });

        @Override
        public Stream<ConfiguredFeature<?, ?>> m_7817_() {
            // Flattens the streams returned by m_191781_ for each placed feature in the set into
            // one stream.
            return this.features.m_203614_().flatMap((f) -> f.m_203334_().m_191781_());
        }
    }
}
