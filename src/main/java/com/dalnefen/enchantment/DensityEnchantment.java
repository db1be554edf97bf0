/*
 * Registers a mace-only enchantment with m_6586_ returning 5, a config-driven m_6594_, and an
 * incompatibility list matching BreachEnchantment's except that it names BreachEnchantment itself.
 */
package com.dalnefen.enchantment;

import com.dalnefen.MCBConfig;
import com.dalnefen.item.MaceItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class DensityEnchantment extends Enchantment {
    public DensityEnchantment() {
        super(Rarity.UNCOMMON, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_44702_() {
        return 1;
    }

    @Override
    public int m_6586_() {
        return 5;
    }

    @Override
    public int m_6183_(int level) {
        // Grows by 8 per level: level 1 gives 5 and level 5 gives 37; m_6175_ adds 20, giving 25
        // and 57.
        return 5 + (level - 1) * 8;
    }

    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 20;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof MaceItem;
    }

    @Override
    public boolean m_6594_() {
        return MCBConfig.ENABLE_MACE_ENCHANTMENT_TRADES.get();
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // Repeats the m_6081_ test instead of delegating to it, so both must be changed together.
        return stack.m_41720_() instanceof MaceItem;
    }

    @Override
    protected boolean m_5975_(Enchantment other) {
        // Mirrors BreachEnchantment's exclusions; edit both lists together to keep the mutual
        // exclusion symmetric.
        return super.m_5975_(other)
                && other != Enchantments.f_44977_
                && other != Enchantments.f_44978_
                && other != Enchantments.f_44979_
                && other != Enchantments.f_44956_
                && !(other instanceof BreachEnchantment);
    }
}
