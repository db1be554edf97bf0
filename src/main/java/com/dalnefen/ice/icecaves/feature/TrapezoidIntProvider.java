/*
 * Draws random integers between min and max with a trapezoid-shaped distribution: a flat middle of
 * width plateau with sloped sides. It is read from and written to data through CODEC using the
 * fields min_inclusive, max_inclusive and plateau. Sampling picks one of three cases from the
 * configured numbers.
 */
package com.dalnefen.ice.icecaves.feature;

import com.dalnefen.ice.icecaves.IceCavesWorldgen;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.IntProviderType;

public class TrapezoidIntProvider extends IntProvider {
    public static final Codec<TrapezoidIntProvider> CODEC = RecordCodecBuilder.create(
            trapezoidIntProviderInstance -> trapezoidIntProviderInstance.group(
                            Codec.INT.fieldOf("min_inclusive").forGetter(trapezoidIntProvider -> trapezoidIntProvider.min),
                            Codec.INT.fieldOf("max_inclusive").forGetter(trapezoidIntProvider -> trapezoidIntProvider.max),
                            Codec.INT.fieldOf("plateau").forGetter(trapezoidIntProvider -> trapezoidIntProvider.plateau))
                    .apply(trapezoidIntProviderInstance, TrapezoidIntProvider::new));

    private final int min;
    private final int max;
    private final int plateau;

    public TrapezoidIntProvider(int min, int max, int plateau) {
        this.min = min;
        this.max = max;
        this.plateau = plateau;
    }

    @Override
    public int m_214085_(RandomSource randomSource) {
        // When the range is symmetric around zero and has no plateau, the difference of two draws
        // over 0..max gives a triangle centred on zero, spanning -max..max.
        if (this.plateau == 0 && this.max == -this.min) {
            return randomSource.m_188503_(this.max + 1) - randomSource.m_188503_(this.max + 1);
        } else {
            int extend = this.max - this.min;
            // A plateau as wide as the whole range is simply a uniform draw over min..max.
            if (this.plateau == extend) {
                return Mth.m_216287_(randomSource, this.min, this.max);
            } else {
                // Sum of two uniform values gives the sloped sides around the flat plateau
                int inverseFrom = (extend - this.plateau) / 2;
                // inverseTo takes the remainder left by the floored division, so the two draws
                // always sum to at most extend. For example, min 0, max 10, plateau 4 gives extend
                // 10, inverseFrom 3, inverseTo 7, and results in 0..10.
                int inverseTo = extend - inverseFrom;
                return this.min +
                        Mth.m_216287_(randomSource, 0, inverseTo) +
                        Mth.m_216287_(randomSource, 0, inverseFrom);
            }
        }
    }

    /**
     * Reports the configured lower bound. The result never falls below it.
     */
    @Override
    public int m_142739_() {
        return this.min;
    }

    /**
     * Reports the configured upper bound.
     */
    @Override
    public int m_142737_() {
        return this.max;
    }

    /**
     * Links this provider to its registered type so that CODEC is used for serialization.
     */
    @Override
    public IntProviderType<?> m_141948_() { return IceCavesWorldgen.TRAPEZOID.get(); }
}
