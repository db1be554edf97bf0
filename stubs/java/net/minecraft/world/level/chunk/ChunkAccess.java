// Stand-in for Minecraft's ChunkAccess, written from this mod's calls; not the real class.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ChunkAccess {
    private final ChunkPos pos;
    private final int minBuildHeight;
    private final int maxBuildHeight;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public ChunkAccess(ChunkPos pos, int minBuildHeight, int maxBuildHeight) {
        this.pos = pos;
        this.minBuildHeight = minBuildHeight;
        this.maxBuildHeight = maxBuildHeight;
    }

    public ChunkPos m_7697_() { return pos; }

    public int m_141937_() { return minBuildHeight; }

    public int m_151558_() { return maxBuildHeight; }

    /**
     * Unset positions give the default state of Blocks.f_50016_; in Minecraft's ChunkAccess this
     * method is abstract.
     */
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    public BlockState m_6978_(BlockPos pos, BlockState state, boolean moved) { return blocks.put(pos, state); }
}
