// Stand-in for Minecraft's ProtoChunk, written from this mod's calls; not the real class.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public class ProtoChunk extends ChunkAccess {
    public ProtoChunk(ChunkPos pos, int minBuildHeight, int maxBuildHeight) { super(pos, minBuildHeight, maxBuildHeight); }
}
