/*
 * Registers a mace enchantment that never applies at the table, returns false from m_6594_ and
 * m_6592_ and true from m_6591_, and maps its level to a knockback multiplier.
 */
package com.dalnefen.enchantment;

import com.dalnefen.item.MaceItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class WindBurstEnchantment extends Enchantment {
    public WindBurstEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_44702_() {
        return 1;
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public int m_6183_(int level) {
        return 15 + (level - 1) * 9;
    }

    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 50;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof MaceItem;
    }

    @Override
    public boolean m_6594_() {
        return false;
    }

    @Override
    public boolean m_6591_() {
        return true;
    }

    @Override
    public boolean m_6592_() {
        return false;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return false;
    }

    public static float knockbackMultiplier(int level) {
        // Levels 1 to 3 use fixed values that take precedence over the formula; other levels use
        // 1.5 + 0.35 × (level − 1), so level 4 gives 2.55, level 0 gives 1.15, and level −4 or
        // lower gives a negative value.
        return switch (level) {
            case 1 -> 1.2f;
            case 2 -> 1.75f;
            case 3 -> 2.2f;
            default -> 1.5f + 0.35f * (level - 1);
        };
    }
}
