// Stand-in for Minecraft's Particle, written from this mod's calls; not the real class.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public class Particle {
    protected Particle(ClientLevel level, double x, double y, double z) {}

    public void m_172260_(double xSpeed, double ySpeed, double zSpeed) {}
    public void m_107257_(int lifetime) {}
}
