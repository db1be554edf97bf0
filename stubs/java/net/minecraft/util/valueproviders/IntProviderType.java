// Stand-in for Minecraft's IntProviderType, written from this mod's calls; not the real class.
package net.minecraft.util.valueproviders;

import com.mojang.serialization.Codec;

public interface IntProviderType<P extends IntProvider> {
    Codec<P> codec();
}
