// Stand-in for Minecraft's ParticleRenderType, written from this mod's calls; not the real class.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    ParticleRenderType f_107430_ = new ParticleRenderType() {};
}
