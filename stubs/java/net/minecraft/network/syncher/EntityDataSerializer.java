// Stand-in for Minecraft's EntityDataSerializer, written from this mod's calls; not the real class.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
