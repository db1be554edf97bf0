// Stand-in for Minecraft's ClampedNormalFloat, written from this mod's calls; not the real class.
package net.minecraft.util.valueproviders;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

public final class ClampedNormalFloat {
    private ClampedNormalFloat() {}

    public static float m_216837_(RandomSource random, float mean, float deviation, float min, float max) {
        return Mth.m_14036_(mean + (float) random.m_188583_() * deviation, min, max);
    }
}
