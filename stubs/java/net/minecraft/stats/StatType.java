// Stand-in for Minecraft's StatType, written from this mod's calls; not the real class.
package net.minecraft.stats;

public class StatType<T> {
    public Stat<T> m_12902_(T value) { return new Stat<>(this, value); }
}
