// Stand-in for Minecraft's Stray, written from this mod's calls; not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class Stray extends AbstractSkeleton {
    public Stray(EntityType<? extends Stray> type, Level level) { super(type, level); }

    public static boolean checkStraySpawnRules(EntityType<Stray> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        BlockPos above = pos;
        do {
            above = above.m_7494_();
        } while (level.m_8055_(above).m_60713_(Blocks.f_152499_));
        return Monster.m_219013_(type, level, spawnType, pos, random) && (spawnType == MobSpawnType.SPAWNER || level.m_45527_(above.m_7495_()));
    }
}
