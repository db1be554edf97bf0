// Stand-in for Minecraft's ParticleEngine, written from this mod's calls; not the real class.
package net.minecraft.client.particle;

public class ParticleEngine {
    public void m_107344_(Particle particle) {}
}
