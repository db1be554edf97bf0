// Stand-in for Minecraft's PotionUtils, written from this mod's calls; not the real class.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionUtils {
    public static Potion m_43579_(ItemStack stack) {
        // A stack without a Potion tag gives null here, while Minecraft gives the empty potion.
        if (stack.m_41783_() == null || !stack.m_41783_().m_128441_("Potion")) return null;
        return ForgeRegistries.POTIONS.getValue(new ResourceLocation(stack.m_41783_().m_128461_("Potion")));
    }

    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        ResourceLocation id = ForgeRegistries.POTIONS.getKey(potion);
        if (id != null) stack.m_41784_().m_128359_("Potion", id.toString());
        return stack;
    }
}
