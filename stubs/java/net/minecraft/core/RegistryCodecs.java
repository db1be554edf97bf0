// Stand-in for Minecraft's RegistryCodecs, written from this mod's calls; not the real class.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryCodecs {
    public static <E> Codec<HolderSet<E>> m_206277_(ResourceKey<? extends Registry<E>> registryKey) {
        // Only a list of plain ids decodes here, while Minecraft also accepts a single id or a
        // #tag.
        return Codec.STRING.listOf().xmap(
                ids -> new HolderSet<E>(ids.stream().<Holder<E>>map(id -> BuiltInRegistries.registry(registryKey)
                        .m_246971_(ResourceKey.m_135785_(registryKey, new ResourceLocation(id)))).toList()),
                set -> set.m_203614_().map(holder -> ((Holder.Reference<E>) holder).m_205785_().m_135782_().toString()).toList());
    }
}
