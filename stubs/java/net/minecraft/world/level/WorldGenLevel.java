// Stand-in for Minecraft's WorldGenLevel, written from this mod's calls; not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface WorldGenLevel extends ServerLevelAccessor {
    boolean m_180807_(BlockPos pos);
}
