// Stand-in for Minecraft's FoodProperties, written from this mod's calls; not the real class.
package net.minecraft.world.food;

public class FoodProperties {
    public int m_38744_() { return 0; }

    public boolean m_38747_() { return false; }
}
