// Stand-in for Minecraft's BaseAshSmokeParticle, written from this mod's calls; not the real class.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public class BaseAshSmokeParticle extends TextureSheetParticle {
    protected BaseAshSmokeParticle(ClientLevel level, double x, double y, double z, float xSpeedMultiplier, float ySpeedMultiplier, float zSpeedMultiplier, double xSpeed, double ySpeed, double zSpeed, float quadSizeMultiplier, SpriteSet sprites, float colorMultiplier, int lifetime, float gravity, boolean hasPhysics) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.f_107225_ = lifetime;
        this.f_107226_ = gravity;
    }
}
