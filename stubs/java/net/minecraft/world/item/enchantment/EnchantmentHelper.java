// Stand-in for Minecraft's EnchantmentHelper, written from this mod's calls; not the real class.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        Integer level = m_44882_(stack.m_41785_()).get(enchantment);
        return level == null ? 0 : level;
    }

    public static Map<Enchantment, Integer> m_44882_(ListTag enchantments) {
        Map<Enchantment, Integer> levels = new LinkedHashMap<>();
        for (int i = 0; i < enchantments.size(); i++) {
            CompoundTag tag = enchantments.m_128728_(i);
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(tag.m_128461_("id")));
            if (enchantment != null) levels.put(enchantment, Mth.m_14045_(tag.m_128451_("lvl"), 0, 255));
        }
        return levels;
    }

    /**
     * Always 0 here, so enchantments add no damage; Minecraft sums each enchantment's bonus for
     * the mob type.
     */
    public static float m_44833_(ItemStack stack, MobType mobType) { return 0.0F; }

    public static int m_44894_(LivingEntity entity) { return 0; }

    public static void m_44823_(LivingEntity target, Entity attacker) {}

    public static void m_44896_(LivingEntity attacker, Entity target) {}

    /**
     * Returns the stack unchanged; Minecraft adds random enchantments for the given level.
     */
    public static ItemStack m_220292_(RandomSource random, ItemStack stack, int level, boolean treasure) { return stack; }
}
