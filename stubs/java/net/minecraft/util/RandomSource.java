// Stand-in for Minecraft's RandomSource, written from this mod's calls; not the real class.
package net.minecraft.util;

import java.util.Random;
import net.minecraft.world.level.levelgen.PositionalRandomFactory;

public interface RandomSource {
    static RandomSource m_216327_() { return m_216335_(new Random().nextLong()); }
    static RandomSource create() { return m_216327_(); }

    static RandomSource m_216335_(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public RandomSource m_213769_() { return m_216335_(random.nextLong()); }
            // Null here; Minecraft forks a positional random factory, so callers get nothing
            // usable from this stub.
            public PositionalRandomFactory m_188582_() { return null; }
            public void m_188584_(long seed) { random.setSeed(seed); }
            public int m_188502_() { return random.nextInt(); }
            public int m_188503_(int bound) { return random.nextInt(bound); }
            public long m_188505_() { return random.nextLong(); }
            public boolean m_188499_() { return random.nextBoolean(); }
            public float m_188501_() { return random.nextFloat(); }
            public double m_188500_() { return random.nextDouble(); }
            public double m_188583_() { return random.nextGaussian(); }
        };
    }

    RandomSource m_213769_();
    PositionalRandomFactory m_188582_();
    void m_188584_(long seed);
    int m_188502_();
    int m_188503_(int bound);
    long m_188505_();
    boolean m_188499_();
    float m_188501_();
    double m_188500_();
    double m_188583_();

    default int nextInt(int bound) { return m_188503_(bound); }
    default float nextFloat() { return m_188501_(); }
    default double nextGaussian() { return m_188583_(); }
}
