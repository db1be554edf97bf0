/*
 * Runs at the head of chunk deserialisation, before the vanilla body of read, and walks every
 * section's biome palette, swapping each exact match of the legacy id for the current one; no
 * other part of the chunk tag is touched.
 */
package com.dalnefen.mixin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.storage.ChunkSerializer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Chunks saved with the old {@code vanillareclaimed:ice_caves} biome id get that biome palette
 * entry rewritten to {@code minecraft:ice_caves} as they load, so existing worlds keep the biome.
 */
@Mixin(ChunkSerializer.class)
public abstract class LegacyIceCavesChunkBiomeMixin {

    private static final String LEGACY = "vanillareclaimed:ice_caves";
    private static final String CURRENT = "minecraft:ice_caves";

    /**
     * require = 1 makes mixin application fail if the read target cannot be found, instead of
     * silently loading chunks without the remap.
     */
    @Inject(method = "read", at = @At("HEAD"), require = 1)
    private static void mcb$remapLegacyIceCaves(ServerLevel level, PoiManager poiManager, ChunkPos pos,
                                                CompoundTag chunkTag,
                                                CallbackInfoReturnable<?> cir) {
        // 10 = compound tag type
        ListTag sections = chunkTag.m_128437_("sections", 10);
        for (int sectionIndex = 0; sectionIndex < sections.size(); sectionIndex++) {
            CompoundTag section = sections.m_128728_(sectionIndex);
            CompoundTag biomes = section.m_128469_("biomes");
            // 8 = string tag type
            ListTag palette = biomes.m_128437_("palette", 8);
            for (int entryIndex = 0; entryIndex < palette.size(); entryIndex++) {
                // Each entry is compared as a whole string, so duplicate entries are all replaced;
                // for a palette of minecraft:plains then the legacy id, index 1 becomes
                // minecraft:ice_caves and index 0 stays as it was.
                if (LEGACY.equals(palette.m_128778_(entryIndex))) {
                    palette.set(entryIndex, StringTag.m_129297_(CURRENT));
                }
            }
        }
    }
}
