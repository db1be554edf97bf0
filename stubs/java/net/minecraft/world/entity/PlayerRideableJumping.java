// Stand-in for Minecraft's PlayerRideableJumping, written from this mod's calls; not the real class.
package net.minecraft.world.entity;

public interface PlayerRideableJumping {
    void m_7199_(int strength);

    void m_8012_();
}
