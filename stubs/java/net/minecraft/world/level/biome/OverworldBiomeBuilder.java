// Stand-in for Minecraft's OverworldBiomeBuilder, written from this mod's calls; not the real class.
package net.minecraft.world.level.biome;

public class OverworldBiomeBuilder {
}
