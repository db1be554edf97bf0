// Stand-in for Minecraft's TrimMaterial, written from this mod's calls; not the real class.
package net.minecraft.world.item.armortrim;

public record TrimMaterial(float f_265933_) {}
