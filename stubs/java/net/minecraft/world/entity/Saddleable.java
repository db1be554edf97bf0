// Stand-in for Minecraft's Saddleable, written from this mod's calls; not the real class.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public interface Saddleable {
    boolean m_6741_();

    void m_5853_(SoundSource source);

    boolean m_6254_();

    default SoundEvent m_246265_() { return null; }
}
