// Stand-in for Minecraft's Difficulty, written from this mod's calls; not the real class.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL,
    EASY,
    NORMAL,
    HARD;

    public int m_19028_() { return ordinal(); }
}
