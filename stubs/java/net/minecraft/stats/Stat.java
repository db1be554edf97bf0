// Stand-in for Minecraft's Stat, written from this mod's calls; not the real class.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
