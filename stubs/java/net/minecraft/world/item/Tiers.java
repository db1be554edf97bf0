// Stand-in for Minecraft's Tiers, written from this mod's calls; not the real class.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    WOOD,
    STONE,
    IRON,
    GOLD,
    DIAMOND,
    NETHERITE;

    @Override
    public float m_6631_() { return 0.0F; }
}
