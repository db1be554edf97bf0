// Stand-in for Minecraft's DimensionType, written from this mod's calls; not the real class.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean f_63857_) {
    public boolean ultraWarm() { return f_63857_; }
}
