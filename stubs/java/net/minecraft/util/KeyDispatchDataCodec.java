// Stand-in for Minecraft's KeyDispatchDataCodec, written from this mod's calls; not the real class.
package net.minecraft.util;

import com.mojang.serialization.Codec;

public record KeyDispatchDataCodec<A>(Codec<A> codec) {
    public static <A> KeyDispatchDataCodec<A> m_216236_(Codec<A> codec) { return new KeyDispatchDataCodec<>(codec); }
}
