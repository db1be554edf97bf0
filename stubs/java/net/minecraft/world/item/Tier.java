// Stand-in for Minecraft's Tier, written from this mod's calls; not the real class.
package net.minecraft.world.item;

public interface Tier {
    float m_6631_();
}
