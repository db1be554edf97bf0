// Stand-in for Minecraft's DyeableHorseArmorItem, written from this mod's calls; not the real class.
package net.minecraft.world.item;

public class DyeableHorseArmorItem extends HorseArmorItem {
    public DyeableHorseArmorItem(int protection, String identifier, Item.Properties properties) { super(protection, identifier, properties); }

    public int m_41121_(ItemStack stack) { return 0xFFFFFF; }
}
