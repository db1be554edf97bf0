// Stand-in for Minecraft's Registry, written from this mod's calls; not the real class.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byName = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
        // Registering an id again replaces its value here, while Minecraft's writable registry
        // throws on a duplicate key.
        registry.reference(id).value = value;
        registry.byValue.put(value, id);
        return value;
    }

    private Holder.Reference<T> reference(ResourceLocation id) {
        return byName.computeIfAbsent(id, k -> new Holder.Reference<>(ResourceKey.m_135785_(key, k), null));
    }

    public T m_7745_(ResourceLocation id) {
        Holder.Reference<T> ref = byName.get(id);
        // A missing id gives null here, while Minecraft's defaulted registries, such as the block
        // one, give their default entry.
        return ref == null ? null : ref.value;
    }

    public ResourceLocation m_7981_(T value) { return byValue.get(value); }

    public boolean m_7804_(ResourceLocation id) { return m_7745_(id) != null; }

    public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key) {
        return Optional.ofNullable(byName.get(key.m_135782_())).filter(ref -> ref.value != null);
    }

    public Holder.Reference<T> m_246971_(ResourceKey<T> key) {
        return m_203636_(key).orElseThrow(() -> new IllegalStateException("Missing key in " + this.key.m_135782_() + ": " + key.m_135782_()));
    }

    public Stream<T> m_123024_() { return byName.values().stream().map(Holder::m_203334_).filter(Objects::nonNull); }

    public Codec<T> m_194605_() {
        return Codec.STRING.xmap(id -> m_7745_(new ResourceLocation(id)), value -> String.valueOf(m_7981_(value)));
    }
}
