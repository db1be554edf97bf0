// Stand-in for Minecraft's Enchantments, written from this mod's calls; not the real class.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

/**
 * Each constant is a bare Enchantment with null rarity and category and no slots; Minecraft's are
 * registered subclasses with set categories.
 */
public class Enchantments {
    public static final Enchantment f_44956_ = new Enchantment(null, null, new EquipmentSlot[0]);
    public static final Enchantment f_44962_ = new Enchantment(null, null, new EquipmentSlot[0]);
    public static final Enchantment f_44963_ = new Enchantment(null, null, new EquipmentSlot[0]);
    public static final Enchantment f_44968_ = new Enchantment(null, null, new EquipmentSlot[0]);
    public static final Enchantment f_44977_ = new Enchantment(null, null, new EquipmentSlot[0]);
    public static final Enchantment f_44978_ = new Enchantment(null, null, new EquipmentSlot[0]);
    public static final Enchantment f_44979_ = new Enchantment(null, null, new EquipmentSlot[0]);
    public static final Enchantment f_44981_ = new Enchantment(null, null, new EquipmentSlot[0]);
    public static final Enchantment f_44983_ = new Enchantment(null, null, new EquipmentSlot[0]);
    public static final Enchantment f_44986_ = new Enchantment(null, null, new EquipmentSlot[0]);
}
