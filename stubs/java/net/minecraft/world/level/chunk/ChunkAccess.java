// Stand-in for Minecraft's ChunkAccess, written from this mod's calls; not the real class.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public class ChunkAccess {
    private final ChunkPos pos;
    private final int minBuildHeight;
    private final int maxBuildHeight;

    public ChunkAccess(ChunkPos pos, int minBuildHeight, int maxBuildHeight) {
        this.pos = pos;
        this.minBuildHeight = minBuildHeight;
        this.maxBuildHeight = maxBuildHeight;
    }

    public ChunkPos m_7697_() { return pos; }

    public int m_141937_() { return minBuildHeight; }

    public int m_151558_() { return maxBuildHeight; }
}
