// Stand-in for Minecraft's FoodData, written from this mod's calls; not the real class.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float exhaustionLevel;

    public int m_38702_() { return foodLevel; }

    public boolean m_38721_() { return foodLevel < 20; }

    public void m_38703_(float exhaustion) { this.exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F); }

    public float m_150380_() { return exhaustionLevel; }
}
