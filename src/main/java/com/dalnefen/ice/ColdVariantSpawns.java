/*
 * Decides whether a cold monster variant may spawn: the usual monster checks always apply, and
 * outside biomes in the underground tag the spot must also see the sky, looking past any powder
 * snow above it, unless a spawner caused the spawn.
 */
package com.dalnefen.ice;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;

/** Spawn rules for cold mob variants: underground in tagged biomes, otherwise only under open sky. */
public final class ColdVariantSpawns {
    public static final TagKey<Biome> SPAWNS_COLD_VARIANTS_UNDERGROUND =
            TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath(IceContent.NS, "spawns_cold_variants_underground"));

    private ColdVariantSpawns() {
    }

    public static boolean checkColdVariantSpawnRules(
            EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random
    ) {
        boolean canSpawn = Monster.checkMonsterSpawnRules(type, level, reason, pos, random);
        if (level.getBiome(pos).is(SPAWNS_COLD_VARIANTS_UNDERGROUND)) {
            return canSpawn;
        }

        // Skip upwards through any powder snow before checking for sky access
        BlockPos checkSkyPos = pos;
        // Each test moves up one block first, so with two powder snow blocks above pos the loop
        // stops three blocks up.
        while (level.getBlockState(checkSkyPos = checkSkyPos.above()).is(Blocks.POWDER_SNOW)) {
        }

        // Sky is checked one block below where the loop stopped: the top powder snow block, or pos
        // itself when none lies above.
        return canSpawn && (reason == MobSpawnType.SPAWNER || level.canSeeSky(checkSkyPos.below()));
    }
}
