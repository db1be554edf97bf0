// Stand-in for Minecraft's GameType, written from this mod's calls; not the real class.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL,
    CREATIVE,
    ADVENTURE
}
