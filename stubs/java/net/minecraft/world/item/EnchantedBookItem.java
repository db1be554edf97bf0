// Stand-in for Minecraft's EnchantedBookItem, written from this mod's calls; not the real class.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantedBookItem extends Item {
    public EnchantedBookItem(Item.Properties properties) { super(properties); }

    public static ItemStack m_41161_(EnchantmentInstance instance) {
        ItemStack book = new ItemStack(Items.f_42690_);
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(instance.f_44947_)));
        // Stored as an int, while Minecraft writes the level as a short tag.
        entry.m_128405_("lvl", instance.f_44948_);
        ListTag stored = new ListTag();
        stored.add(entry);
        book.m_41784_().m_128365_("StoredEnchantments", stored);
        return book;
    }
}
