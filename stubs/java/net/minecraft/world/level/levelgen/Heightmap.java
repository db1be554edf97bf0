// Stand-in for Minecraft's Heightmap, written from this mod's calls; not the real class.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        OCEAN_FLOOR_WG,
        MOTION_BLOCKING_NO_LEAVES
    }
}
