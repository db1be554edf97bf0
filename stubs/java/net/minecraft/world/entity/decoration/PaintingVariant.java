// Stand-in for Minecraft's PaintingVariant, written from this mod's calls; not the real class.
package net.minecraft.world.entity.decoration;

public class PaintingVariant {
    private final int width;
    private final int height;

    public PaintingVariant(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
