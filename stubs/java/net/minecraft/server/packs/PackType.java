// Stand-in for Minecraft's PackType, written from this mod's calls; not the real class.
package net.minecraft.server.packs;

public enum PackType {
    CLIENT_RESOURCES
}
