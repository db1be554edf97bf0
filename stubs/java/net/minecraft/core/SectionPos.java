// Stand-in for Minecraft's SectionPos, written from this mod's calls; not the real class.
package net.minecraft.core;

public class SectionPos extends Vec3i {
    private SectionPos(int x, int y, int z) { super(x, y, z); }

    public static SectionPos m_123173_(int x, int y, int z) { return new SectionPos(x, y, z); }
    public static int m_123171_(int blockCoord) { return blockCoord >> 4; }
    public static int m_123207_(int blockCoord) { return blockCoord & 15; }
}
