// Stand-in for Minecraft's LightLayer, written from this mod's calls; not the real class.
package net.minecraft.world.level;

public enum LightLayer {
    SKY,
    BLOCK
}
