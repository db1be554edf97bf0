// Stand-in for Minecraft's MapColor, written from this mod's calls; not the real class.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283828_ = new MapColor();
    public static final MapColor f_283869_ = new MapColor();
    public static final MapColor f_283906_ = new MapColor();
}
