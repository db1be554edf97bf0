// Stand-in for Minecraft's FloatProvider, written from this mod's calls; not the real class.
package net.minecraft.util.valueproviders;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.util.RandomSource;

public abstract class FloatProvider {
    public static Codec<FloatProvider> m_146505_(float min, float max) {
        // Only plain numbers decode here; Minecraft also accepts typed providers such as uniform
        // ranges.
        return Codec.floatRange(min, max).flatXmap(value -> DataResult.success(new Constant(value)),
                provider -> provider instanceof Constant constant ? DataResult.success(constant.value) : DataResult.error(() -> "No codec for " + provider));
    }

    public abstract float m_214084_(RandomSource random);

    private static final class Constant extends FloatProvider {
        private final float value;

        Constant(float value) { this.value = value; }

        @Override
        public float m_214084_(RandomSource random) { return value; }
    }
}
