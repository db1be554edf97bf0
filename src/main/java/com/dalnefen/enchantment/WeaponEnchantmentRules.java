/*
 * Groups enchantment checks for maces into nested sets: every maceAtTable match also passes
 * supportsMace, and isMaceOnly lists the three mod classes. Mod enchantments match by instanceof,
 * so subclasses count, while vanilla ones match by identity against Enchantments constants.
 */
package com.dalnefen.enchantment;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public final class WeaponEnchantmentRules {
    private WeaponEnchantmentRules() {}

    public static boolean maceAtTable(Enchantment enchantment) {
        return enchantment instanceof DensityEnchantment
                || enchantment instanceof BreachEnchantment
                || enchantment == Enchantments.f_44986_;
    }

    public static boolean supportsMace(Enchantment enchantment) {
        // WindBurstEnchantment passes here but not maceAtTable, consistent with its
        // canApplyAtEnchantingTable returning false.
        return maceAtTable(enchantment)
                || enchantment instanceof WindBurstEnchantment
                || enchantment == Enchantments.f_44978_
                || enchantment == Enchantments.f_44979_
                || enchantment == Enchantments.f_44981_
                || enchantment == Enchantments.f_44962_
                || enchantment == Enchantments.f_44963_;
    }

    public static boolean isMaceOnly(Enchantment enchantment) {
        return enchantment instanceof DensityEnchantment
                || enchantment instanceof BreachEnchantment
                || enchantment instanceof WindBurstEnchantment;
    }
}
