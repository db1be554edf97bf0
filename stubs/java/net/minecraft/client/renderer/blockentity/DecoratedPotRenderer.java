// Stand-in for Minecraft's DecoratedPotRenderer, written from this mod's calls; not the real class.
package net.minecraft.client.renderer.blockentity;

public class DecoratedPotRenderer {
}
