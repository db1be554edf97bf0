// Stand-in for Minecraft's TieredItem, written from this mod's calls; not the real class.
package net.minecraft.world.item;

public class TieredItem extends Item {
    public TieredItem(Tier tier, Item.Properties properties) { super(properties.m_41499_(tier.m_6609_())); }
}
