/*
 * Checks the ice caves biome and its world generation against the shared level. It covers
 * placement in new overworld terrain and its config switch, stray spawning, remapping of older
 * saved biome and entity ids, surface building, the trapezoid int provider, and each custom
 * feature decoded from JSON through its own codec. Feature tests fill a block region, run the
 * feature through a FeaturePlaceContext with a fixed seed, then count or inspect the blocks it
 * changed. They empty the region in a finally block, so later tests start from open space.
 * restore() undoes the config, biome, difficulty and the two spawn-test blocks after every test.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.ice.IceEntities;
import com.dalnefen.ice.brittle.BrittleIceContent;
import com.dalnefen.ice.brittle.CrevasseFeature;
import com.dalnefen.ice.icecaves.IceCavesClimate;
import com.dalnefen.ice.icecaves.IceCavesReach;
import com.dalnefen.ice.icecaves.IceCavesWorldgen;
import com.dalnefen.ice.icecaves.feature.IceCaveOreFeature;
import com.dalnefen.ice.icecaves.feature.LargeSpeleothemFeature;
import com.dalnefen.ice.icecaves.feature.SequenceFeature;
import com.dalnefen.ice.icecaves.feature.SpeleothemClusterFeature;
import com.dalnefen.ice.IceBlocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.chunk.ProtoChunk;
import net.minecraft.world.level.levelgen.NoiseChunk;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.SurfaceSystem;
import net.minecraft.world.level.levelgen.WorldGenerationContext;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.storage.ChunkSerializer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.MissingMappingsEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class IceCavesTest {
    /**
     * Biome read at the origin at boot, before any test changes it. restore() puts it back, and
     * the surface test uses it as the biome that must leave stone alone.
     */
    private static Holder<Biome> plains;

    @BeforeAll
    static void boot() {
        Launcher.boot();
        plains = Launcher.level.m_204166_(BlockPos.f_121853_);
    }

    @AfterEach
    void restore() {
        // Each step undoes one change some test makes, so the outcome does not depend on the order
        // the tests run in.
        MCBConfig.ENABLE_ICE_CAVES_BIOME.set(true);
        Launcher.level.setBiome(plains);
        Launcher.server.m_129827_(Difficulty.NORMAL, false);
        Launcher.level.m_7731_(BlockPos.f_121853_.m_6630_(3), Blocks.f_50016_.m_49966_(), 3);
        Launcher.level.m_7731_(BlockPos.f_121853_.m_7495_(), Blocks.f_50016_.m_49966_(), 3);
    }

    /**
     * Collects every pair the overworld builder emits, in order, so a whole list can be compared
     * at once.
     */
    private static List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> overworldBiomes() {
        List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> biomes = new ArrayList<>();
        new OverworldBiomeBuilder().m_187175_(biomes::add);
        return biomes;
    }

    @Test
    void newOverworldTerrainPlacesIceCavesOnlyWhileEnabled() {
        // With the biome enabled, the builder must yield exactly the ice caves point and nothing
        // else; disabling it must leave the list empty.
        assertEquals(List.of(Pair.of(IceCavesClimate.POINT, IceCavesClimate.ICE_CAVES)), overworldBiomes());
        MCBConfig.ENABLE_ICE_CAVES_BIOME.set(false);
        assertEquals(List.of(), overworldBiomes());
    }

    /**
     * Asks the stray spawn placement rules about the origin with a fixed seed, so the three
     * results below differ only by how the level is set up.
     */
    private static boolean straySpawns() {
        return SpawnPlacements.m_217074_(EntityType.f_20481_, Launcher.level, MobSpawnType.NATURAL, BlockPos.f_121853_, RandomSource.m_216335_(1));
    }

    @Test
    void straysSpawnUnderACeilingInTaggedBiomes() {
        // Stone three above and one below the origin gives a floor and a ceiling. In plains that
        // alone must not allow a spawn.
        BlockPos ceiling = BlockPos.f_121853_.m_6630_(3);
        Launcher.level.m_7731_(ceiling, Blocks.f_50069_.m_49966_(), 3);
        Launcher.level.m_7731_(BlockPos.f_121853_.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
        assertFalse(straySpawns());
        // Switching to the ice caves biome allows the spawn, and Peaceful difficulty then forbids
        // it again.
        Launcher.level.setBiome(BuiltInRegistries.registry(Registries.f_256952_).m_203636_(IceCavesClimate.ICE_CAVES).orElseThrow());
        assertTrue(straySpawns());
        Launcher.server.m_129827_(Difficulty.PEACEFUL, false);
        assertFalse(straySpawns());
    }

    @Test
    void oldWorldsChunksAndRegistryIdsMoveToTheCurrentIceCaves() {
        // Builds the smallest chunk tag the reader needs: one section whose biome palette holds a
        // vanilla name and an old-namespace ice caves name.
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
        // Reading the chunk rewrites the palette tag in place, so the same ListTag is checked
        // afterwards: the vanilla entry stays and the old one is renamed.
        ChunkSerializer.m_188230_(Launcher.level, new PoiManager(), new ChunkPos(0, 0), chunk);
        assertEquals("minecraft:plains", palette.m_128778_(0));
        assertEquals("minecraft:ice_caves", palette.m_128778_(1));

        // Two missing entity ids are posted in one event. The id with a current replacement must
        // be pointed at FROSTBITE, and the retired one must be left without a target.
        MissingMappingsEvent.Mapping<EntityType<?>> frostbite = new MissingMappingsEvent.Mapping<>(Registries.f_256939_, new ResourceLocation("vanillareclaimed", "frostbite"));
        MissingMappingsEvent.Mapping<EntityType<?>> retired = new MissingMappingsEvent.Mapping<>(Registries.f_256939_, new ResourceLocation("vanillareclaimed", "snow_golem_king"));
        MinecraftForge.EVENT_BUS.post(new MissingMappingsEvent(List.of(frostbite, retired)));
        assertSame(IceEntities.FROSTBITE.get(), frostbite.getTarget());
        assertNull(retired.getTarget());
    }

    /**
     * Two surface rules, both placing calcite: one only in dripstone caves, one through a vertical
     * gradient between absolute heights 0 and 8. The stone at y 12 in surface() falls under
     * neither, so any change to it comes from rules the ice caves add.
     */
    private static final String RULES = "{\"type\":\"minecraft:sequence\",\"sequence\":["
            + "{\"type\":\"minecraft:condition\",\"if_true\":{\"type\":\"minecraft:biome\",\"biome_is\":[\"minecraft:dripstone_caves\"]},"
            + "\"then_run\":{\"type\":\"minecraft:block\",\"result_state\":{\"Name\":\"minecraft:calcite\"}}},"
            + "{\"type\":\"minecraft:condition\",\"if_true\":{\"type\":\"minecraft:vertical_gradient\",\"random_name\":\"minecraft:deepslate\","
            + "\"true_at_and_below\":{\"absolute\":0},\"false_at_and_above\":{\"absolute\":8}},"
            + "\"then_run\":{\"type\":\"minecraft:block\",\"result_state\":{\"Name\":\"minecraft:calcite\"}}}]}";

    /**
     * Runs surface building over one chunk whose only block is stone at (1, 12, 1), with every
     * biome lookup answering holder. Each lookup also records IceCavesReach.CURRENT into seen,
     * showing which reach was active while the rules ran.
     */
    private static ProtoChunk surface(Holder<Biome> holder, List<IceCavesReach> seen) {
        ProtoChunk chunk = new ProtoChunk(new ChunkPos(0, 0), 0, 16);
        chunk.m_6978_(new BlockPos(1, 12, 1), Blocks.f_50069_.m_49966_(), false);
        BiomeManager biomes = new BiomeManager((x, y, z) -> {
            seen.add(IceCavesReach.CURRENT.get());
            return holder;
        }, 0L);
        // Decodes RULES with the vanilla rule codec; orElseThrow turns a decode failure into an
        // immediate error instead of a null rule.
        SurfaceRules.RuleSource rules = SurfaceRules.RuleSource.f_189682_.parse(JsonOps.INSTANCE, JsonParser.parseString(RULES)).result().orElseThrow();
        new SurfaceSystem().m_224648_(new RandomState(), biomes, BuiltInRegistries.registry(Registries.f_256952_), false,
                new WorldGenerationContext(), chunk, new NoiseChunk(), rules);
        return chunk;
    }

    @Test
    void surfaceBuildingRunsTheIceCaveBandsWithTheChunksReach() {
        List<IceCavesReach> seen = new ArrayList<>();
        ProtoChunk ice = surface(BuiltInRegistries.registry(Registries.f_256952_).m_203636_(IceCavesClimate.ICE_CAVES).orElseThrow(), seen);
        // In ice caves, the stone must turn into the block that packedIce() counts.
        assertSame(Blocks.f_50354_, ice.m_8055_(new BlockPos(1, 12, 1)).m_60734_());
        // At least one lookup saw a reach for chunk x 0 with any set. After building, CURRENT is
        // back to null, so the reach is only set while a build runs.
        assertTrue(seen.stream().anyMatch(reach -> reach != null && reach.chunkX == 0 && reach.any));
        assertNull(IceCavesReach.CURRENT.get());
        // In plains, the same stone must be left as it was.
        ProtoChunk plains = surface(IceCavesTest.plains, new ArrayList<>());
        assertSame(Blocks.f_50069_, plains.m_8055_(new BlockPos(1, 12, 1)).m_60734_());
    }

    @Test
    void trapezoidDecodesAndStaysWithinItsRangeWithAFlatTop() {
        // Decoded under bounds 0 to 20: a range of 0..10 with a plateau of 4.
        IntProvider trapezoid = IntProvider.m_146545_(0, 20).parse(JsonOps.INSTANCE, JsonParser.parseString(
                "{\"type\":\"dalnefen:trapezoid\",\"min_inclusive\":0,\"max_inclusive\":10,\"plateau\":4}")).result().orElseThrow();
        // One bucket for each value from 0 to 10. A sample outside that range would fail on the
        // array index rather than pass silently.
        int[] counts = new int[11];
        RandomSource random = RandomSource.m_216335_(7);
        // 20000 draws from seed 7 average about 1800 for each of the 11 values, enough for the
        // shape checks below to hold steadily.
        for (int i = 0; i < 20000; i++) {
            counts[trapezoid.m_214085_(random)]++;
        }
        // Both ends must be reachable. Counts must rise from 0 to 2 to 4 and fall from 8 to 10,
        // and on the flat top 4 and 6 must differ by less than a fifth of counts[4]: under 400 if
        // counts[4] is 2000.
        assertTrue(counts[0] > 0 && counts[10] > 0);
        assertTrue(counts[0] < counts[2] && counts[2] < counts[4] && counts[10] < counts[8]);
        assertTrue(Math.abs(counts[4] - counts[6]) < counts[4] / 5);
    }

    /**
     * One target, stone to packed_ice, with size 8 and discard_chance_on_air_exposure 0.0.
     */
    private static IceCaveOreFeature.Config oreConfig() {
        return IceCaveOreFeature.Config.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(
                "{\"targets\":[{\"target\":{\"predicate_type\":\"block_match\",\"block\":\"minecraft:stone\"},"
                        + "\"state\":{\"Name\":\"minecraft:packed_ice\"}}],\"size\":8,\"discard_chance_on_air_exposure\":0.0}")).result().orElseThrow();
    }

    /**
     * Packed ice base, a floor-to-ceiling search of 12 and column radius 2. Used alone in the
     * cave, and as a step that fails inside solid stone in the sequence test.
     */
    private static LargeSpeleothemFeature.Config conesConfig() {
        return LargeSpeleothemFeature.Config.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(
                "{\"base_block\":{\"Name\":\"minecraft:packed_ice\"},\"floor_to_ceiling_search_range\":12,\"column_radius\":2,"
                        + "\"height_scale\":2.0,\"max_column_radius_to_cave_height_ratio\":1.0}")).result().orElseThrow();
    }

    /**
     * Lies inside box(): x and z of 4 are within -2..10, and y 44 is within 40..63.
     */
    private static final BlockPos ORE_ORIGIN = new BlockPos(4, 44, 4);

    private static List<BlockPos> stoneBox() {
        return box(Blocks.f_50069_);
    }

    /**
     * Fills 13 × 24 × 13 = 4056 positions (x and z -2..10, y 40..63) with the block's default
     * state. It returns them so callers can count and later empty the same region.
     */
    private static List<BlockPos> box(Block block) {
        List<BlockPos> region = new ArrayList<>();
        for (int x = -2; x <= 10; x++) for (int y = 40; y <= 63; y++) for (int z = -2; z <= 10; z++) region.add(new BlockPos(x, y, z));
        region.forEach(pos -> Launcher.level.m_46597_(pos, block.m_49966_()));
        return region;
    }

    /**
     * Counts the positions in region that hold Blocks.f_50354_.
     */
    private static long packedIce(List<BlockPos> region) {
        return region.stream().filter(pos -> Launcher.level.m_8055_(pos).m_60713_(Blocks.f_50354_)).count();
    }

    @Test
    void iceCaveOreUnderAColumnReplacesOnlyItsTargetsInABlob() {
        List<BlockPos> region = stoneBox();
        try {
            // The origin itself is set to Blocks.f_152497_, which the ore's stone target does not
            // match.
            Launcher.level.m_46597_(ORE_ORIGIN, Blocks.f_152497_.m_49966_());
            // The feature must report success, leave the origin as it was, and turn some of the
            // surrounding stone into packed ice.
            assertTrue(IceCavesWorldgen.ICE_CAVE_ORE.get().m_142674_(new FeaturePlaceContext<>(Launcher.level, null, RandomSource.m_216335_(3), ORE_ORIGIN, oreConfig())));
            assertSame(Blocks.f_152497_, Launcher.level.m_8055_(ORE_ORIGIN).m_60734_());
            assertTrue(packedIce(region) > 0);
            // Refilling the whole box with the non-target block also wipes the first run's ice. A
            // count of zero afterwards therefore reflects only the second run, which finds no
            // stone and reports failure.
            box(Blocks.f_152497_);
            assertFalse(IceCavesWorldgen.ICE_CAVE_ORE.get().m_142674_(new FeaturePlaceContext<>(Launcher.level, null, RandomSource.m_216335_(3), ORE_ORIGIN, oreConfig())));
            assertEquals(0, packedIce(region));
        } finally {
            // Empties the region even when an assert fails, so later tests see no leftover blocks.
            region.forEach(pos -> Launcher.level.m_46597_(pos, Blocks.f_50016_.m_49966_()));
        }
    }

    /**
     * Wraps each configured feature in a PlacedFeature behind a direct holder, then runs SEQUENCE
     * over them in argument order at ORE_ORIGIN with seed 3 and returns its result.
     */
    private static boolean sequence(ConfiguredFeature<?, ?>... features) {
        List<Holder<PlacedFeature>> placed = new ArrayList<>();
        for (ConfiguredFeature<?, ?> feature : features) {
            placed.add(new Holder.Reference<>(null, new PlacedFeature(new Holder.Reference<>(null, feature))));
        }
        return IceCavesWorldgen.SEQUENCE.get().m_142674_(new FeaturePlaceContext<>(Launcher.level, null, RandomSource.m_216335_(3), ORE_ORIGIN,
                new SequenceFeature.Config(new HolderSet<>(placed))));
    }

    @Test
    void sequenceRunsItsFeaturesInOrderUntilOneFails() {
        ConfiguredFeature<?, ?> ore = new ConfiguredFeature<>(IceCavesWorldgen.ICE_CAVE_ORE.get(), oreConfig());
        ConfiguredFeature<?, ?> cones = new ConfiguredFeature<>(IceCavesWorldgen.LARGE_SPELEOTHEM.get(), conesConfig());
        List<BlockPos> region = stoneBox();
        try {
            // An empty sequence succeeds. With cones first inside solid stone, the run fails
            // before the ore runs, so no ice appears. With the ore first, its blob is placed and
            // stays even though the cones step after it makes the whole run fail.
            assertTrue(sequence());
            assertFalse(sequence(cones, ore));
            assertEquals(0, packedIce(region));
            assertFalse(sequence(ore, cones));
            assertTrue(packedIce(region) > 0);
        } finally {
            region.forEach(pos -> Launcher.level.m_46597_(pos, Blocks.f_50016_.m_49966_()));
        }
    }

    /**
     * Lays two 7 × 7 stone slabs at y 60 and 70 around the origin column, leaving y 61 to 69
     * between them for the speleothem features to search.
     */
    private static void cave() {
        for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) {
            Launcher.level.m_46597_(new BlockPos(x, 60, z), Blocks.f_50069_.m_49966_());
            Launcher.level.m_46597_(new BlockPos(x, 70, z), Blocks.f_50069_.m_49966_());
        }
    }

    /**
     * Empties the whole 7 × 11 × 7 space from y 60 to 70, both slabs and anything grown between
     * them.
     */
    private static void clearCave() {
        for (int x = -3; x <= 3; x++) for (int y = 60; y <= 70; y++) for (int z = -3; z <= 3; z++) {
            Launcher.level.m_46597_(new BlockPos(x, y, z), Blocks.f_50016_.m_49966_());
        }
    }

    @Test
    void largeSpeleothemGrowsConesFromCeilingAndFloor() {
        try {
            cave();
            // Starting mid-gap at y 65, the feature must grow a cone up from the floor (y 61 and
            // 64) and one down from the ceiling (y 66 and 69). It must leave y 65 open between
            // them, and leave (2, 61, 0), two blocks out at floor level, open as well.
            assertTrue(IceCavesWorldgen.LARGE_SPELEOTHEM.get().m_142674_(new FeaturePlaceContext<>(Launcher.level, null, RandomSource.m_216335_(3), new BlockPos(0, 65, 0), conesConfig())));
            for (int y : new int[] { 61, 64, 66, 69 }) {
                assertSame(Blocks.f_50354_, Launcher.level.m_8055_(new BlockPos(0, y, 0)).m_60734_(), "y " + y);
            }
            assertTrue(Launcher.level.m_8055_(new BlockPos(0, 65, 0)).m_60795_());
            assertTrue(Launcher.level.m_8055_(new BlockPos(2, 61, 0)).m_60795_());
        } finally {
            clearCave();
        }
    }

    @Test
    void speleothemClusterTurnsItsRootsToBaseAndHangsIciclesFromThem() {
        // Radius 1 and height 4, with stone as the only replaceable block, density 1.0, chance 1.0
        // at the edge and wetness 0.0.
        SpeleothemClusterFeature.Config config = SpeleothemClusterFeature.Config.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(
                "{\"base_block\":{\"Name\":\"minecraft:packed_ice\"},\"pointed_block\":{\"Name\":\"minecraft:icicle\"},"
                        + "\"replaceable_blocks\":[\"minecraft:stone\"],\"floor_to_ceiling_search_range\":12,\"height\":4,\"radius\":1,"
                        + "\"max_stalagmite_stalactite_height_diff\":0,\"height_deviation\":1,\"speleothem_block_layer_thickness\":1,"
                        + "\"density\":1.0,\"wetness\":0.0,\"chance_of_speleothem_at_max_distance_from_center\":1.0,"
                        + "\"max_distance_from_edge_affecting_chance_of_speleothem\":1,\"max_distance_from_center_affecting_height_bias\":1}"))
                .result().orElseThrow();
        try {
            cave();
            assertTrue(IceCavesWorldgen.SPELEOTHEM_CLUSTER.get().m_142674_(new FeaturePlaceContext<>(Launcher.level, null, RandomSource.m_216335_(5), new BlockPos(0, 65, 0), config)));
            // The roots in the ceiling and floor slabs straight above and below the centre must
            // become packed ice.
            assertSame(Blocks.f_50354_, Launcher.level.m_8055_(new BlockPos(0, 70, 0)).m_60734_());
            assertSame(Blocks.f_50354_, Launcher.level.m_8055_(new BlockPos(0, 60, 0)).m_60734_());
            int icicles = 0;
            // Every position in the 3 × 9 × 3 space between the slabs over the cluster's radius
            // must be empty or an icicle, and at least one icicle must exist.
            for (int x = -1; x <= 1; x++) for (int y = 61; y <= 69; y++) for (int z = -1; z <= 1; z++) {
                BlockState state = Launcher.level.m_8055_(new BlockPos(x, y, z));
                assertTrue(state.m_60795_() || state.m_60713_(IceBlocks.ICICLE.get()), state.toString());
                icicles += state.m_60795_() ? 0 : 1;
            }
            assertTrue(icicles > 0);
        } finally {
            clearCave();
        }
    }

    /**
     * Fills a 25 × 5 × 25 field (x and z -12..12, y 60..64) with field and runs the crevasse from
     * (0, 64, 0). Both its return value and whether a trench of at least four columns formed must
     * match carves.
     */
    private static void crevasse(Block field, boolean carves) {
        CrevasseFeature.Config config = CrevasseFeature.Config.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(
                "{\"max_width\":4,\"max_length\":8,\"min_footprint\":4,\"cursor_surface_search_range\":8,"
                        + "\"column_surface_search_range\":8,\"twistiness\":1.0,\"tapering\":0.5,\"turn_factor\":0.5,\"carve_depth\":3,\"fill_depth\":1,"
                        + "\"surface_block\":{\"type\":\"minecraft:simple_state_provider\",\"state\":{\"Name\":\"minecraft:snow_block\"}},"
                        + "\"fill_block\":{\"type\":\"minecraft:simple_state_provider\",\"state\":{\"Name\":\"minecraft:brittle_ice\"}},"
                        + "\"carvable_blocks\":{\"type\":\"minecraft:matching_blocks\",\"blocks\":[\"minecraft:packed_ice\"]},"
                        + "\"acceptable_barrier\":{\"type\":\"minecraft:solid\"}}")).result().orElseThrow();
        // snow_block is looked up by name, so the comparison uses whatever block the registry
        // holds under it.
        Block snow = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("snow_block"));
        List<BlockPos> region = new ArrayList<>();
        for (int x = -12; x <= 12; x++) for (int y = 60; y <= 64; y++) for (int z = -12; z <= 12; z++) region.add(new BlockPos(x, y, z));
        region.forEach(pos -> Launcher.level.m_46597_(pos, field.m_49966_()));
        try {
            assertEquals(carves, BrittleIceContent.CREVASSE.get().place(new FeaturePlaceContext<>(Launcher.level, null, RandomSource.m_216335_(3), new BlockPos(0, 64, 0), config)));
            long trench = 0;
            // Only y 64 positions add to trench, so it counts columns that have snow on top and
            // brittle ice directly below. Every column whose top is not snow must still be field
            // all the way down, which keeps every change inside the trench.
            for (BlockPos pos : region) {
                BlockState top = Launcher.level.m_8055_(new BlockPos(pos.m_123341_(), 64, pos.m_123343_()));
                if (pos.m_123342_() == 64 && top.m_60713_(snow) && Launcher.level.m_8055_(pos.m_7495_()).m_60713_(BrittleIceContent.BRITTLE_ICE.get())) trench++;
                if (!top.m_60713_(snow)) assertSame(field, Launcher.level.m_8055_(pos).m_60734_(), pos.toString());
            }
            // The threshold of four equals min_footprint in the config.
            assertEquals(carves, trench >= 4, "trench columns " + trench);
        } finally {
            region.forEach(pos -> Launcher.level.m_46597_(pos, Blocks.f_50016_.m_49966_()));
        }
    }

    @Test
    void crevasseFromDataCutsASnowCappedTrenchOfBrittleIceIntoPackedIceButNotStone() {
        // Packed ice is in carvable_blocks and stone is not, so only the first call may carve.
        crevasse(Blocks.f_50354_, true);
        crevasse(Blocks.f_50069_, false);
    }
}
