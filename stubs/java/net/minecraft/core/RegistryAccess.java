// Stand-in for Minecraft's RegistryAccess, written from this mod's calls; not the real class.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<E>> key) { return BuiltInRegistries.registry(key); }
}
