// Stand-in for Minecraft's Tag, written from this mod's calls; not the real class.
package net.minecraft.nbt;

public interface Tag {
    Tag m_6426_();
}
