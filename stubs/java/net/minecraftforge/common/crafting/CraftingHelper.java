// Stand-in for Forge's CraftingHelper, written from this mod's calls; not the real class.
package net.minecraftforge.common.crafting;

import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

public class CraftingHelper {
    public static <T extends IConditionSerializer<?>> T register(T serializer) { return serializer; }
}
