// Stand-in for Minecraft's BlockPathTypes, written from this mod's calls; not the real class.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    WATER,
    POWDER_SNOW,
    DANGER_POWDER_SNOW
}
