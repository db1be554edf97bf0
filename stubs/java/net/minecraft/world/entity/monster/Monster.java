// Stand-in for Minecraft's Monster, written from this mod's calls; not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;

public class Monster extends PathfinderMob {
    protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }

    /**
     * Compares raw sky and block light only, without Minecraft's thunder adjustment and
     * per-dimension block-light limit.
     */
    public static boolean m_219009_(ServerLevelAccessor level, BlockPos pos, RandomSource random) {
        return level.m_45517_(LightLayer.SKY, pos) <= random.m_188503_(32) && level.m_45517_(LightLayer.BLOCK, pos) == 0;
    }

    public static boolean m_219013_(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return level.m_46791_() != Difficulty.PEACEFUL && m_219009_(level, pos, random) && Mob.m_217057_(type, level, spawnType, pos, random);
    }

    public static boolean checkMonsterSpawnRules(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) { return m_219013_(type, level, spawnType, pos, random); }
}
