/*
 * Handles Forge's missing-mappings event for worlds saved with vanillareclaimed ids. For each of
 * seven registries it collects the legacy entries, rebuilds each id under the minecraft namespace
 * with the same path, and remaps it to the live entry when one exists, logging either outcome.
 * remap drives the loop, remapRegistry does the work for one registry, and forgeRegistry picks the
 * Forge registry to search.
 */
package com.dalnefen.ice;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.MissingMappingsEvent;

/**
 * Remaps {@code vanillareclaimed} legacy IDs to their counterparts in the {@code minecraft} namespace
 * so existing worlds still load.
 */
@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class IceLegacyMigration {
    private IceLegacyMigration() {}

    /** Legacy namespace still carried by existing worlds. */
    static final String LEGACY_NS = "vanillareclaimed";

    /**
     * Each key here needs a matching branch in forgeRegistry; without one, that registry's legacy
     * entries are skipped with no log line.
     */
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRIES = List.of(
            Registries.f_256747_, Registries.f_256913_, Registries.f_256939_,
            Registries.f_256929_, Registries.f_256973_,
            Registries.f_256840_, Registries.f_256890_);

    /** Remaps legacy {@code vanillareclaimed:} keys to their current id, or leaves them missing if retired. */
    @SubscribeEvent
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void remap(MissingMappingsEvent event) {
        for (ResourceKey<? extends Registry<?>> key : REGISTRIES) {
            remapRegistry(event, key);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void remapRegistry(MissingMappingsEvent event, ResourceKey key) {
        IForgeRegistry registry = forgeRegistry(key);
        // Null only for a key with no branch in forgeRegistry, in which case that registry's
        // mappings are left untouched.
        if (registry == null) {
            return;
        }
        // Raw types let one method serve every registry type, which is why each entry is cast
        // individually.
        for (Object entry : event.getMappings(key, LEGACY_NS)) {
            MissingMappingsEvent.Mapping mapping = (MissingMappingsEvent.Mapping) entry;
            // Only the namespace changes: vanillareclaimed:ice_ball becomes minecraft:ice_ball.
            ResourceLocation target = new ResourceLocation(IceContent.NS, mapping.getKey().m_135815_());
            Object value = registry.getValue(target);
            // The containsKey check guards against registries that hand back a default entry for
            // an unknown name, which would otherwise remap the legacy id onto that default.
            if (value != null && registry.containsKey(target)) {
                mapping.remap(value);
                IceContent.LOGGER.info("Remapped legacy {} -> {}", mapping.getKey(), target);
            } else {
                IceContent.LOGGER.info("Legacy {} has no integrated counterpart; left missing", mapping.getKey());
            }
        }
    }

    private static IForgeRegistry<?> forgeRegistry(ResourceKey<?> key) {
        // Keys are compared by reference, which works because Registries holds a single constant
        // for each registry.
        if (key == Registries.f_256747_) return ForgeRegistries.BLOCKS;
        if (key == Registries.f_256913_) return ForgeRegistries.ITEMS;
        if (key == Registries.f_256939_) return ForgeRegistries.ENTITY_TYPES;
        if (key == Registries.f_256929_) return ForgeRegistries.MOB_EFFECTS;
        if (key == Registries.f_256973_) return ForgeRegistries.POTIONS;
        if (key == Registries.f_256840_) return ForgeRegistries.SOUND_EVENTS;
        if (key == Registries.f_256890_) return ForgeRegistries.PARTICLE_TYPES;
        return null;
    }
}
