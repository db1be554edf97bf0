// Stand-in for Minecraft's PositionalRandomFactory, written from this mod's calls; not the real class.
package net.minecraft.world.level.levelgen;

public interface PositionalRandomFactory {
}
