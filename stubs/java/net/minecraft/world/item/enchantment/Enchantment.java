// Stand-in for Minecraft's Enchantment, written from this mod's calls; not the real class.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
    public final EnchantmentCategory f_44672_;

    protected Enchantment(Enchantment.Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) { this.f_44672_ = category; }

    public int m_44702_() { return 1; }

    public int m_6586_() { return 1; }

    /**
     * Costs are 0 at every level here; Minecraft gives 1 + 10 × level as minimum and 5 more as
     * maximum.
     */
    public int m_6183_(int level) { return 0; }

    public int m_6175_(int level) { return 0; }

    public boolean m_6081_(ItemStack stack) { return false; }

    public boolean m_6594_() { return false; }

    public boolean m_6591_() { return false; }

    public boolean m_6592_() { return false; }

    public boolean canApplyAtEnchantingTable(ItemStack stack) { return false; }

    protected boolean m_5975_(Enchantment other) { return this != other; }

    public enum Rarity {
        UNCOMMON,
        RARE
    }
}
