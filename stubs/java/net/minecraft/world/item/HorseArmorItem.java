// Stand-in for Minecraft's HorseArmorItem, written from this mod's calls; not the real class.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class HorseArmorItem extends Item {
    private final int protection;

    public HorseArmorItem(int protection, String identifier, Item.Properties properties) {
        super(properties);
        this.protection = protection;
    }

    public int m_41368_() { return protection; }

    public ResourceLocation m_41367_() { return null; }
}
