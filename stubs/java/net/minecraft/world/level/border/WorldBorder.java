// Stand-in for Minecraft's WorldBorder, written from this mod's calls; not the real class.
package net.minecraft.world.level.border;

public class WorldBorder {
    private static final double HALF_SIZE = 2.9999984E7;

    public double m_61955_() { return -HALF_SIZE; }

    public double m_61956_() { return -HALF_SIZE; }

    public double m_61957_() { return HALF_SIZE; }

    public double m_61958_() { return HALF_SIZE; }
}
