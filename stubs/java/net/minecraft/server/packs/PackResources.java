// Stand-in for Minecraft's PackResources, written from this mod's calls; not the real class.
package net.minecraft.server.packs;

public interface PackResources {
}
