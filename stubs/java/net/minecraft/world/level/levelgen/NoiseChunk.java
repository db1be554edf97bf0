// Stand-in for Minecraft's NoiseChunk, written from this mod's calls; not the real class.
package net.minecraft.world.level.levelgen;

public class NoiseChunk {
}
