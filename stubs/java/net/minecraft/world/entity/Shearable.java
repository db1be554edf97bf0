// Stand-in for Minecraft's Shearable, written from this mod's calls; not the real class.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundSource;

public interface Shearable {
    void m_5851_(SoundSource source);

    boolean m_6220_();
}
