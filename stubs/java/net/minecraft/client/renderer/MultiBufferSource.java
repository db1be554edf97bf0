// Stand-in for Minecraft's MultiBufferSource, written from this mod's calls; not the real class.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
