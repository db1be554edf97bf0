// Stand-in for Minecraft's EnchantmentHelper, written from this mod's calls; not the real class.
package net.minecraft.world.item.enchantment;

import java.util.Map;
import net.minecraft.nbt.ListTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) { return 0; }

    public static Map<Enchantment, Integer> m_44882_(ListTag enchantments) { return Map.of(); }

    public static float m_44833_(ItemStack stack, MobType mobType) { return 0.0F; }

    public static int m_44894_(LivingEntity entity) { return 0; }

    public static void m_44823_(LivingEntity target, Entity attacker) {}

    public static void m_44896_(LivingEntity attacker, Entity target) {}

    public static ItemStack m_220292_(RandomSource random, ItemStack stack, int level, boolean treasure) { return stack; }
}
