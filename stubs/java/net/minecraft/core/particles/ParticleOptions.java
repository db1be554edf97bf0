// Stand-in for Minecraft's ParticleOptions, written from this mod's calls; not the real class.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> m_6012_();
}
