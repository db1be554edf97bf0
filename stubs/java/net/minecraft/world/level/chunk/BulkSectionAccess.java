// Stand-in for Minecraft's BulkSectionAccess, written from this mod's calls; not the real class.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class BulkSectionAccess implements AutoCloseable {
    private final LevelAccessor level;

    public BulkSectionAccess(LevelAccessor level) {
        this.level = level;
    }

    /**
     * Makes a new level-backed view on each call, not Minecraft's stored chunk section.
     */
    public LevelChunkSection m_156104_(BlockPos pos) {
        return new LevelChunkSection(level, new BlockPos(pos.m_123341_() & ~15, pos.m_123342_() & ~15, pos.m_123343_() & ~15));
    }

    public BlockState m_156110_(BlockPos pos) { return level.m_8055_(pos); }

    @Override
    public void close() {}
}
