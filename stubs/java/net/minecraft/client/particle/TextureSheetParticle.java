// Stand-in for Minecraft's TextureSheetParticle, written from this mod's calls; not the real class.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public class TextureSheetParticle extends Particle {
    protected float f_107663_;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) { super(level, x, y, z, xSpeed, ySpeed, zSpeed); }

    public void m_108335_(SpriteSet sprites) {}
    public void m_108339_(SpriteSet sprites) {}
}
