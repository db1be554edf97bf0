/*
 * Registers an enchantment limited to SpearItem stacks, with m_6586_ returning 3 and m_6594_
 * returning the negation of the DISABLE_LUNGE_VILLAGER_TRADES config value.
 */
package com.dalnefen.enchantment;

import com.dalnefen.MCBConfig;
import com.dalnefen.item.SpearItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class LungeEnchantment extends Enchantment {
    public LungeEnchantment() {
        super(Rarity.UNCOMMON, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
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
        // Level 1 gives 5 and level 3 gives 21; m_6175_ adds 20, giving 25 and 41.
        return 5 + (level - 1) * 8;
    }

    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 20;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof SpearItem;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // Delegates to m_6081_, so narrowing the item check changes both paths at once.
        return m_6081_(stack);
    }

    @Override
    public boolean m_6594_() {
        return !MCBConfig.DISABLE_LUNGE_VILLAGER_TRADES.get();
    }
}
