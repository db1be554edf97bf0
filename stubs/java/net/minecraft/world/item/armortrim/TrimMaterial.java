// Stand-in for Minecraft's TrimMaterial, written from this mod's calls; not the real class.
package net.minecraft.world.item.armortrim;

public class TrimMaterial {
    public float f_265933_() { return 0.0F; }
}
