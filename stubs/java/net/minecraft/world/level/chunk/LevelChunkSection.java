// Stand-in for Minecraft's LevelChunkSection, written from this mod's calls; not the real class.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunkSection {
    private final LevelAccessor level;
    private final BlockPos origin;

    LevelChunkSection(LevelAccessor level, BlockPos origin) {
        this.level = level;
        this.origin = origin;
    }

    public BlockState m_62982_(int x, int y, int z) { return level.m_8055_(origin.m_7918_(x, y, z)); }

    /**
     * Writes into the level with flag 2 and ignores useLocks, unlike Minecraft's section, which
     * writes its own storage.
     */
    public BlockState m_62991_(int x, int y, int z, BlockState state, boolean useLocks) {
        BlockState previous = m_62982_(x, y, z);
        level.m_7731_(origin.m_7918_(x, y, z), state, 2);
        return previous;
    }
}
