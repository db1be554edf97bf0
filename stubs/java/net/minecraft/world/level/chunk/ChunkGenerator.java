// Stand-in for Minecraft's ChunkGenerator, written from this mod's calls; not the real class.
package net.minecraft.world.level.chunk;

public class ChunkGenerator {
}
