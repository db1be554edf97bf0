// Stand-in for Minecraft's PackSource, written from this mod's calls; not the real class.
package net.minecraft.server.packs.repository;

public interface PackSource {
    PackSource f_10528_ = new PackSource() {};
}
