// Stand-in for Minecraft's HolderGetter, written from this mod's calls; not the real class.
package net.minecraft.core;

public interface HolderGetter<T> {
}
