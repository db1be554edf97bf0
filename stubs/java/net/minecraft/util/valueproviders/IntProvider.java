// Stand-in for Minecraft's IntProvider, written from this mod's calls; not the real class.
package net.minecraft.util.valueproviders;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    /**
     * In Minecraft, constants use the public IntProviderType.CONSTANT and the ConstantInt class;
     * here that type is private and constants are anonymous providers.
     */
    private static final IntProviderType<IntProvider> CONSTANT = () -> Codec.INT.xmap(IntProvider::constant, IntProvider::m_142739_);
    private static final Codec<IntProvider> TYPED = ExtraCodecs.m_184415_(() -> BuiltInRegistries.registry(Registries.f_256949_).m_194605_()
            .dispatch(IntProvider::m_141948_, type -> type == null ? null : type.codec()));
    private static final Codec<IntProvider> CODEC = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, IntProvider input) {
            return input.m_141948_() == CONSTANT ? Codec.INT.encodeStart(ops, input.m_142739_()) : TYPED.encodeStart(ops, input);
        }

        public <T> DataResult<IntProvider> parse(DynamicOps<T> ops, T input) {
            DataResult<Integer> constant = Codec.INT.parse(ops, input);
            return constant.result().isPresent() ? constant.map(IntProvider::constant) : TYPED.parse(ops, input);
        }
    };

    public static final Codec<IntProvider> POSITIVE_CODEC = m_146545_(1, Integer.MAX_VALUE);

    public static Codec<IntProvider> m_146545_(int min, int max) {
        return CODEC.flatXmap(p -> inRange(p, min, max), p -> inRange(p, min, max));
    }

    private static DataResult<IntProvider> inRange(IntProvider provider, int min, int max) {
        if (provider.m_142739_() >= min && provider.m_142737_() <= max) return DataResult.success(provider);
        return DataResult.error(() -> "Value provider out of range [" + min + ":" + max + "]: " + provider.m_142739_() + " to " + provider.m_142737_());
    }

    private static IntProvider constant(int value) {
        return new IntProvider() {
            public int m_214085_(RandomSource random) { return value; }
            public int m_142739_() { return value; }
            public int m_142737_() { return value; }
            public IntProviderType<?> m_141948_() { return CONSTANT; }
        };
    }

    public abstract int m_214085_(RandomSource random);
    public int sample(RandomSource random) { return m_214085_(random); }
    public abstract int m_142739_();
    public abstract int m_142737_();
    public abstract IntProviderType<?> m_141948_();
}
