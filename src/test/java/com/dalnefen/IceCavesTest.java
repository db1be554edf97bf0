package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.ice.IceEntities;
import com.dalnefen.ice.icecaves.IceCavesClimate;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.OverworldBiomeBuilder;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.storage.ChunkSerializer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.MissingMappingsEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class IceCavesTest {
    private static Holder<Biome> plains;

    @BeforeAll
    static void boot() {
        Launcher.boot();
        plains = Launcher.level.m_204166_(BlockPos.f_121853_);
    }

    @AfterEach
    void restore() {
        MCBConfig.ENABLE_ICE_CAVES_BIOME.set(true);
        Launcher.level.setBiome(plains);
        Launcher.server.m_129827_(Difficulty.NORMAL, false);
        Launcher.level.m_7731_(BlockPos.f_121853_.m_6630_(3), Blocks.f_50016_.m_49966_(), 3);
        Launcher.level.m_7731_(BlockPos.f_121853_.m_7495_(), Blocks.f_50016_.m_49966_(), 3);
    }

    private static List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> overworldBiomes() {
        List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> biomes = new ArrayList<>();
        new OverworldBiomeBuilder().m_187175_(biomes::add);
        return biomes;
    }

    @Test
    void newOverworldTerrainPlacesIceCavesOnlyWhileEnabled() {
        assertEquals(List.of(Pair.of(IceCavesClimate.POINT, IceCavesClimate.ICE_CAVES)), overworldBiomes());
        MCBConfig.ENABLE_ICE_CAVES_BIOME.set(false);
        assertEquals(List.of(), overworldBiomes());
    }

    private static boolean straySpawns() {
        return SpawnPlacements.m_217074_(EntityType.f_20481_, Launcher.level, MobSpawnType.NATURAL, BlockPos.f_121853_, RandomSource.m_216335_(1));
    }

    @Test
    void straysSpawnUnderACeilingInTaggedBiomes() {
        BlockPos ceiling = BlockPos.f_121853_.m_6630_(3);
        Launcher.level.m_7731_(ceiling, Blocks.f_50069_.m_49966_(), 3);
        Launcher.level.m_7731_(BlockPos.f_121853_.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
        assertFalse(straySpawns());
        Launcher.level.setBiome(BuiltInRegistries.registry(Registries.f_256952_).m_203636_(IceCavesClimate.ICE_CAVES).orElseThrow());
        assertTrue(straySpawns());
        Launcher.server.m_129827_(Difficulty.PEACEFUL, false);
        assertFalse(straySpawns());
    }

    @Test
    void oldWorldsChunksAndRegistryIdsMoveToTheCurrentIceCaves() {
        ListTag palette = new ListTag();
        palette.add(StringTag.m_129297_("minecraft:plains"));
        palette.add(StringTag.m_129297_("vanillareclaimed:ice_caves"));
        CompoundTag biomes = new CompoundTag();
        biomes.m_128365_("palette", palette);
        CompoundTag section = new CompoundTag();
        section.m_128365_("biomes", biomes);
        ListTag sections = new ListTag();
        sections.add(section);
        CompoundTag chunk = new CompoundTag();
        chunk.m_128365_("sections", sections);
        ChunkSerializer.m_188230_(Launcher.level, new PoiManager(), new ChunkPos(0, 0), chunk);
        assertEquals("minecraft:plains", palette.m_128778_(0));
        assertEquals("minecraft:ice_caves", palette.m_128778_(1));

        MissingMappingsEvent.Mapping<EntityType<?>> frostbite = new MissingMappingsEvent.Mapping<>(Registries.f_256939_, new ResourceLocation("vanillareclaimed", "frostbite"));
        MissingMappingsEvent.Mapping<EntityType<?>> retired = new MissingMappingsEvent.Mapping<>(Registries.f_256939_, new ResourceLocation("vanillareclaimed", "snow_golem_king"));
        MinecraftForge.EVENT_BUS.post(new MissingMappingsEvent(List.of(frostbite, retired)));
        assertSame(IceEntities.FROSTBITE.get(), frostbite.getTarget());
        assertNull(retired.getTarget());
    }
}
