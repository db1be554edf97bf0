/*
 * Item that stores a material name, an armor value, toughness and knockback resistance, all fixed
 * at construction and read through getters. NautilusMenu's armor slot accepts only instances of
 * this class.
 */
package com.dalnefen.item;

import net.minecraft.world.item.Item;

public class NautilusArmorItem extends Item {
    private final String materialName;
    private final int armor;
    private final float toughness;
    private final float knockbackResistance;

    /**
     * Values are stored as given, with no range check or defaults.
     */
    public NautilusArmorItem(String materialName, int armor, float toughness, float knockbackResistance, Properties properties) {
        super(properties);
        this.materialName = materialName;
        this.armor = armor;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    public String getMaterialName() {
        return materialName;
    }

    public int getArmor() {
        return armor;
    }

    public float getToughness() {
        return toughness;
    }

    public float getKnockbackResistance() {
        return knockbackResistance;
    }
}
