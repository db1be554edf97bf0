/*
 * Single-instance tool Tier that returns fixed numbers and repairs with Items.f_151052_. It also
 * supplies a block tag named minecraft:needs_copper_tool.
 */
package com.dalnefen.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public enum CopperTier implements Tier {
    INSTANCE;

    public TagKey<Block> getTag() {
        // Builds a new TagKey on each call; BlockTags.create ties it to the block registry. The
        // tag's contents come from data, not from this code.
        return BlockTags.create(new ResourceLocation("minecraft", "needs_copper_tool"));
    }

    public int m_6609_() {
        return 190;
    }

    public float m_6624_() {
        return 5.0F;
    }

    public float m_6631_() {
        return 1.0F;
    }

    public int m_6604_() {
        return 1;
    }

    public int m_6601_() {
        return 13;
    }

    public Ingredient m_6282_() {
        return Ingredient.m_43929_(Items.f_151052_);
    }
}
