// Stand-in for Minecraft's EnchantmentCategory, written from this mod's calls; not the real class.
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory {
    WEAPON
}
