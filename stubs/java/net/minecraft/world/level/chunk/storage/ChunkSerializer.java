// Stand-in for Minecraft's ChunkSerializer, written from this mod's calls; not the real class.
package net.minecraft.world.level.chunk.storage;

public class ChunkSerializer {
}
