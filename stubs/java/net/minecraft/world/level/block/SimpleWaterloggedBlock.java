// Stand-in for Minecraft's SimpleWaterloggedBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {}
