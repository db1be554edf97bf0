// Stand-in for Minecraft's Mth, written from this mod's calls; not the real class.
package net.minecraft.util;

public final class Mth {
    public static final float f_13994_ = (float) Math.sqrt(2.0);

    private Mth() {}

    /**
     * Exact Math.sin here; Minecraft reads a lookup table, so values can differ slightly.
     */
    public static float m_14031_(float radians) { return (float) Math.sin(radians); }
    /**
     * Exact Math.cos here; Minecraft uses the same lookup table as its sine.
     */
    public static float m_14089_(float radians) { return (float) Math.cos(radians); }
    public static int m_14107_(double value) { return (int) Math.floor(value); }
    public static int floor(double value) { return m_14107_(value); }
    public static int m_14165_(double value) { return (int) Math.ceil(value); }
    public static int m_14167_(float value) { return (int) Math.ceil(value); }
    public static int ceil(float value) { return m_14167_(value); }
    public static float m_14116_(float value) { return (float) Math.sqrt(value); }
    public static float square(float value) { return value * value; }
    public static float lengthSquared(float x, float y) { return x * x + y * y; }
    /**
     * Exact Math.atan2 here; Minecraft's version is an approximation, so angles can differ
     * slightly.
     */
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    public static int m_14045_(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    public static double m_14008_(double value, double min, double max) { return value < min ? min : Math.min(value, max); }
    public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
    public static double m_14185_(double value) { return value - Math.floor(value); }
    public static int m_14205_(double value) { return value == 0.0 ? 0 : value > 0.0 ? 1 : -1; }
    public static double m_184648_(double x, double y, double z) { return Math.sqrt(x * x + y * y + z * z); }

    public static float m_14177_(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) wrapped -= 360.0F;
        if (wrapped < -180.0F) wrapped += 360.0F;
        return wrapped;
    }

    public static double m_144851_(double value, double fromMin, double fromMax, double toMin, double toMax) {
        return m_14139_(m_14008_((value - fromMin) / (fromMax - fromMin), 0.0, 1.0), toMin, toMax);
    }

    public static float m_184631_(float value, float fromMin, float fromMax, float toMin, float toMax) {
        float delta = m_14036_((value - fromMin) / (fromMax - fromMin), 0.0F, 1.0F);
        return toMin + delta * (toMax - toMin);
    }

    public static float m_216283_(RandomSource random, float min, float max) { return min + random.m_188501_() * (max - min); }
    public static int m_216287_(RandomSource random, int min, int max) { return min + random.m_188503_(max - min + 1); }
}
