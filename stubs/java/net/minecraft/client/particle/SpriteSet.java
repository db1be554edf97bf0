// Stand-in for Minecraft's SpriteSet, written from this mod's calls; not the real class.
package net.minecraft.client.particle;

public interface SpriteSet {
}
