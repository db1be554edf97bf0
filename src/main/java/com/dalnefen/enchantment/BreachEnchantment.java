/*
 * Registers a mace-only enchantment: m_6081_ and canApplyAtEnchantingTable both require a
 * MaceItem, m_6594_ follows a config flag, and m_5975_ rejects four fixed vanilla enchantments and
 * any DensityEnchantment.
 */
package com.dalnefen.enchantment;

import com.dalnefen.MCBConfig;
import com.dalnefen.item.MaceItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class BreachEnchantment extends Enchantment {
    public BreachEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_44702_() {
        return 1;
    }

    @Override
    public int m_6586_() {
        return 4;
    }

    @Override
    public int m_6183_(int level) {
        // Grows by 9 per level: level 1 gives 15 and level 4 gives 42; m_6175_ adds 50, giving 65
        // and 92.
        return 15 + (level - 1) * 9;
    }

    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 50;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        // Tests the item's class with instanceof, so subclasses of MaceItem also qualify.
        return stack.m_41720_() instanceof MaceItem;
    }

    @Override
    public boolean m_6594_() {
        return MCBConfig.ENABLE_MACE_ENCHANTMENT_TRADES.get();
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return stack.m_41720_() instanceof MaceItem;
    }

    @Override
    protected boolean m_5975_(Enchantment other) {
        // The superclass check must also pass; DensityEnchantment excludes this class in turn, so
        // the exclusion holds whichever of the two is checked.
        return super.m_5975_(other)
                && other != Enchantments.f_44977_
                && other != Enchantments.f_44978_
                && other != Enchantments.f_44979_
                && other != Enchantments.f_44956_
                && !(other instanceof DensityEnchantment);
    }
}
