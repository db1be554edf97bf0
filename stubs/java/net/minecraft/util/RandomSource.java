// Stand-in for Minecraft's RandomSource, written from this mod's calls; not the real class.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource {
    private final Random random = new Random();

    private RandomSource() {}

    public static RandomSource m_216327_() { return new RandomSource(); }
    public static RandomSource create() { return m_216327_(); }

    public boolean m_188499_() { return random.nextBoolean(); }
    public double m_188500_() { return random.nextDouble(); }
    public float m_188501_() { return random.nextFloat(); }
    public int m_188503_(int bound) { return random.nextInt(bound); }
    public double m_188583_() { return random.nextGaussian(); }
}
