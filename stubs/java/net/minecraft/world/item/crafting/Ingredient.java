// Stand-in for Minecraft's Ingredient, written from this mod's calls; not the real class.
package net.minecraft.world.item.crafting;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class Ingredient {
    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(); }

    public static Ingredient m_204132_(TagKey<Item> tag) { return new Ingredient(); }
}
