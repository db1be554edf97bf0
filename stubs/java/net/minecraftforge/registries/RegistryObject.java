// Stand-in for Forge's RegistryObject: gives the value registered under its id once registration has run; not the real class.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final ResourceKey<? extends Registry<? super T>> registry;

    RegistryObject(ResourceLocation id, ResourceKey<? extends Registry<? super T>> registry) {
        this.id = id;
        this.registry = registry;
    }

    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, IForgeRegistry<T> registry) {
        return new RegistryObject<>(name, registry.getRegistryKey());
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // Looks the value up again on each call, where Forge's object keeps the value it was bound
        // to after registration.
        Object value = BuiltInRegistries.registry((ResourceKey<Registry<Object>>) (ResourceKey<?>) registry).m_7745_(id);
        return (T) Objects.requireNonNull(value, () -> "Registry Object not present: " + id);
    }
}
