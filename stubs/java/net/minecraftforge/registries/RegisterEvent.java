// Stand-in for Forge's RegisterEvent, fired on the mod bus once for each registry; not the real class.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> registryKey;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) { this.registryKey = registryKey; }

    public ResourceKey<? extends Registry<?>> getRegistryKey() { return registryKey; }

    public IForgeRegistry<?> getForgeRegistry() { return new ForgeRegistry<>(raw(registryKey)); }

    public void register(ResourceKey<? extends Registry<?>> key, ResourceLocation name, Supplier<?> supplier) {
        // Compares keys by identity where Forge's uses equals; vanilla interns ResourceKey
        // instances, so equal keys made through ResourceKey.create still match.
        if (key == registryKey) {
            Registry.m_122965_(BuiltInRegistries.registry(raw(key)), name, supplier.get());
        }
    }

    @SuppressWarnings("unchecked")
    private static ResourceKey<Registry<Object>> raw(ResourceKey<?> key) { return (ResourceKey<Registry<Object>>) key; }
}
