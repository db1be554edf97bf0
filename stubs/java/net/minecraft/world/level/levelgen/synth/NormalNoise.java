// Stand-in for Minecraft's NormalNoise, written from this mod's calls; not the real class.
package net.minecraft.world.level.levelgen.synth;

public class NormalNoise {
    public double m_75380_(double x, double y, double z) { return 0.0; }

    public static class NoiseParameters {
    }
}
