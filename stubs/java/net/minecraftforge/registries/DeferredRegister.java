// Stand-in for Forge's DeferredRegister: its entries are created and registered when the mod bus fires RegisterEvent for its registry; not the real class.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DeferredRegister<T> {
    private static final Set<ResourceKey<? extends Registry<?>>> ATTACHED = new LinkedHashSet<>();

    private final ResourceKey<? extends Registry<T>> key;
    private final String namespace;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> key, String namespace) {
        this.key = key;
        this.namespace = namespace;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String namespace) {
        return new DeferredRegister<>(registry.getRegistryKey(), namespace);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String namespace) {
        return new DeferredRegister<>(key, namespace);
    }

    /**
     * Forge's DeferredRegister has no such method; it lists the keys of every attached register,
     * with blocks first and items second.
     */
    public static List<ResourceKey<? extends Registry<?>>> attachedRegistries() {
        List<ResourceKey<? extends Registry<?>>> keys = new ArrayList<>(ATTACHED);
        keys.sort(Comparator.comparingInt(key -> key == Registries.f_256747_ ? 0 : key == Registries.f_256913_ ? 1 : 2));
        return keys;
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = new ResourceLocation(namespace, name);
        if (entries.putIfAbsent(id, supplier) != null) {
            throw new IllegalArgumentException("Duplicate registration " + id);
        }
        return new RegistryObject<>(id, key);
    }

    public void register(IEventBus bus) {
        ATTACHED.add(key);
        bus.register(this);
    }

    @SubscribeEvent
    public void addEntries(RegisterEvent event) {
        if (event.getRegistryKey() == key) {
            Registry<T> registry = BuiltInRegistries.registry(key);
            entries.forEach((id, supplier) -> Registry.m_122965_(registry, id, supplier.get()));
        }
    }
}
