// Stand-in for Minecraft's ConfiguredWorldCarver, written from this mod's calls; not the real class.
package net.minecraft.world.level.levelgen.carver;

public record ConfiguredWorldCarver<C>() {
}
