// Stand-in for Minecraft's FoodProperties, written from this mod's calls; not the real class.
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;
    private final boolean canAlwaysEat;

    public FoodProperties(int nutrition, boolean canAlwaysEat) {
        this.nutrition = nutrition;
        this.canAlwaysEat = canAlwaysEat;
    }

    public int m_38744_() { return nutrition; }

    public boolean m_38747_() { return canAlwaysEat; }
}
