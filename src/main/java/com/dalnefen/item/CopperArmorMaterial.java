/*
 * Single-instance ArmorMaterial that returns fixed numbers for each armor piece. It takes its
 * equip sound from ModSounds, repairs with Items.f_151052_, is named minecraft:copper, and returns
 * zero from both float methods.
 */
package com.dalnefen.item;

import com.dalnefen.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public enum CopperArmorMaterial implements ArmorMaterial {
    INSTANCE;

    /**
     * The four ArmorItem.Type values each map to a constant. The default branch throws
     * IncompatibleClassChangeError, so a Type value outside these four fails loudly instead of
     * getting a value.
     */
    public int m_266425_(ArmorItem.Type slot) {
        return switch (slot) {
            case BOOTS -> 143;
            case LEGGINGS -> 165;
            case CHESTPLATE -> 176;
            case HELMET -> 121;
            default -> throw new IncompatibleClassChangeError();
        };
    }

    /**
     * Same switch shape as the method above and the same throwing default, with one constant per
     * piece.
     */
    public int m_7366_(ArmorItem.Type slot) {
        return switch (slot) {
            case BOOTS -> 1;
            case LEGGINGS -> 3;
            case CHESTPLATE -> 4;
            case HELMET -> 2;
            default -> throw new IncompatibleClassChangeError();
        };
    }

    public int m_6646_() {
        return 8;
    }

    public SoundEvent m_7344_() {
        // The sound is looked up on every call, so it has to be registered before armor made of
        // this material is first equipped.
        return ModSounds.COPPER_ARMOR_EQUIP.get();
    }

    public Ingredient m_6230_() {
        return Ingredient.m_43929_(Items.f_151052_);
    }

    public String m_6082_() {
        return "minecraft:copper";
    }

    public float m_6651_() {
        return 0.0F;
    }

    public float m_6649_() {
        return 0.0F;
    }
}
