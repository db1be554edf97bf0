// Stand-in for Minecraft's Packet, written from this mod's calls; not the real class.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
