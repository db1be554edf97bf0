// Stand-in for Minecraft's ArmorMaterial, written from this mod's calls; not the real class.
package net.minecraft.world.item;

public interface ArmorMaterial {
}
