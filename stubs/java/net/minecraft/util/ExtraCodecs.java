// Stand-in for Minecraft's ExtraCodecs, written from this mod's calls; not the real class.
package net.minecraft.util;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.function.Supplier;

public final class ExtraCodecs {
    private ExtraCodecs() {}

    public static <A> Codec<A> m_184415_(Supplier<Codec<A>> supplier) {
        Supplier<Codec<A>> codec = Suppliers.memoize(supplier::get);
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return codec.get().encodeStart(ops, input); }
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return codec.get().parse(ops, input); }
        };
    }
}
