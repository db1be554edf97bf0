// Stand-in for Minecraft's ChunkSerializer, written from this mod's calls; not the real class.
package net.minecraft.world.level.chunk.storage;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ProtoChunk;

public class ChunkSerializer {
    public static ProtoChunk m_188230_(ServerLevel level, PoiManager poiManager, ChunkPos pos, CompoundTag tag) {
        return new ProtoChunk(pos, level.m_141937_(), level.m_151558_());
    }
}
