// Stand-in for Minecraft's FoodData, written from this mod's calls; not the real class.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;

    public int m_38702_() { return foodLevel; }
}
