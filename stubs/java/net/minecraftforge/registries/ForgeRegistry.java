// Stand-in for Forge's ForgeRegistry: a view on the game's registry of the same key; not the real class.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;

    public ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    @Override public boolean containsKey(ResourceLocation name) { return BuiltInRegistries.registry(key).m_7804_(name); }
    @Override public V getValue(ResourceLocation name) { return BuiltInRegistries.registry(key).m_7745_(name); }
    @Override public ResourceLocation getKey(V value) { return BuiltInRegistries.registry(key).m_7981_(value); }
}
