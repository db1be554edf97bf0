// Stand-in for Forge's MissingMappingsEvent, written from this mod's calls; not the real class.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class MissingMappingsEvent extends Event {
    private final List<Mapping<?>> mappings;

    public MissingMappingsEvent(List<Mapping<?>> mappings) { this.mappings = mappings; }

    @SuppressWarnings("unchecked")
    public <T> List<Mapping<T>> getMappings(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return mappings.stream()
                .filter(mapping -> mapping.registryKey == registryKey && mapping.key.m_135827_().equals(namespace))
                .map(mapping -> (Mapping<T>) mapping)
                .toList();
    }

    public static class Mapping<T> {
        private final ResourceKey<? extends Registry<T>> registryKey;
        private final ResourceLocation key;
        private T target;

        public Mapping(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation key) {
            this.registryKey = registryKey;
            this.key = key;
        }

        public ResourceLocation getKey() { return key; }
        /**
         * Only stores the target, where Forge's remap also sets the mapping's action to remap.
         */
        public void remap(T target) { this.target = target; }
        public T getTarget() { return target; }
    }
}
