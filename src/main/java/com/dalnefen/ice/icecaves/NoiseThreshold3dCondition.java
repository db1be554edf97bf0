/*
 * Surface-rule condition that holds where a named 3D noise, sampled at the context's block
 * position, lies in the inclusive range [minThreshold, maxThreshold]. IceCavesSurfaceRules builds
 * one per band, and CODEC lets it survive the JSON round trip that splicing uses.
 */
package com.dalnefen.ice.icecaves;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public record NoiseThreshold3dCondition(
        ResourceKey<NormalNoise.NoiseParameters> noise, double minThreshold, double maxThreshold
) implements SurfaceRules.ConditionSource {

    public static final Codec<NoiseThreshold3dCondition> CODEC = RecordCodecBuilder.create(i ->
            i.group(
                    ResourceKey.m_195966_(Registries.f_256865_).fieldOf("noise").forGetter(NoiseThreshold3dCondition::noise),
                    Codec.DOUBLE.fieldOf("min_threshold").forGetter(NoiseThreshold3dCondition::minThreshold),
                    Codec.DOUBLE.fieldOf("max_threshold").forGetter(NoiseThreshold3dCondition::maxThreshold)
            ).apply(i, NoiseThreshold3dCondition::new)
    );

    static final KeyDispatchDataCodec<NoiseThreshold3dCondition> DISPATCH = KeyDispatchDataCodec.m_216236_(CODEC);

    @Override
    public KeyDispatchDataCodec<? extends SurfaceRules.ConditionSource> m_213794_() {
        return DISPATCH;
    }

    @Override
    public SurfaceRules.Condition apply(SurfaceRules.Context ctx) {
        // The sampler is looked up once per apply, and every test of the returned condition reuses
        // it.
        final NormalNoise sampler = ctx.f_224614_.m_224560_(noise);
        return new SurfaceRules.Condition() {
            // Sample the 3D noise once per vertical update of the context and reuse the verdict until it moves.
            long lastY = ctx.f_189553_ - 1L;
            boolean last;

            @Override
            public boolean m_183475_() {
                if (lastY != ctx.f_189553_) {
                    lastY = ctx.f_189553_;
                    // Narrowing to float matches the float input of bandFor, so the float-literal
                    // thresholds are compared at the same precision.
                    double v = (float) sampler.m_75380_(ctx.f_189546_, ctx.f_189557_, ctx.f_189547_);
                    // Inclusive at both ends: v equal to minThreshold or to maxThreshold passes.
                    last = v >= minThreshold && v <= maxThreshold;
                }
                return last;
            }
        };
    }
}
