// Stand-in for Minecraft's LandRandomPos, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;

public class LandRandomPos {
    public static BlockPos m_148513_(PathfinderMob mob, int range, boolean shortRange, BlockPos offset) { return mob.m_20183_().m_7918_(offset.m_123341_(), offset.m_123342_(), offset.m_123343_()); }

    public static BlockPos m_148518_(PathfinderMob mob, BlockPos pos) { return pos; }
}
