/*
 * Declares the mod's items as deferred registrations under the minecraft namespace: spawn eggs,
 * horse and nautilus armor, copper gear, wind and mace items, spears and the heavy core block
 * item. Each field holds a RegistryObject whose supplier runs only when Forge fires the item
 * registry event, so the constructors and the get calls inside them wait until then. Copper gear
 * goes through copperOverlap, which either returns a bare reference to an item that another loaded
 * mod registers, or passes the factory to VanillaBackportCompat.registerOrHandOver together with
 * whether that build already supplies the item.
 */
package com.dalnefen;

import com.dalnefen.item.CopperArmorMaterial;
import com.dalnefen.item.CopperTier;
import com.dalnefen.item.MaceItem;
import com.dalnefen.item.NautilusArmorItem;
import com.dalnefen.item.NetheriteHorseArmorItem;
import com.dalnefen.item.SpearChargeProfile;
import com.dalnefen.item.SpearItem;
import com.dalnefen.item.WindChargeItem;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * ITEMS must stay above every field that registers with it, because static fields initialize
     * in textual order and an earlier field would call register on a null reference. Because the
     * namespace is minecraft, a path such as mace becomes the id minecraft:mace.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "minecraft");

    // If the Copper Age Backport mod is loaded, refer to its item instead of registering a duplicate.
    // An item that the audited Vanilla Backport build supplies is handed over to it the same way.
    private static RegistryObject<Item> copperOverlap(String path, Supplier<Item> factory) {
        // RegistryObject.create only builds a lookup by id and registers nothing, so factory is
        // never run on this branch and get on the result resolves only if the other mod really
        // registered minecraft:path.
        if (CopperAgeBackportCompat.LOADED) {
            return RegistryObject.create(new ResourceLocation("minecraft", path), ForgeRegistries.ITEMS);
        }
        // The boolean from providesCopperItem tells registerOrHandOver whether this path is one
        // the backport build supplies, so the same factory may or may not end up in ITEMS.
        return VanillaBackportCompat.registerOrHandOver(ITEMS, ForgeRegistries.ITEMS, path, factory,
                VanillaBackportCompat.providesCopperItem(path));
    }

    /**
     * ForgeSpawnEggItem receives the ModEntities RegistryObject itself rather than its value, so
     * the entity type is looked up after entity registration; the two ints are the egg's base and
     * spot colors.
     */
    public static final RegistryObject<Item> PARCHED_SPAWN_EGG = ITEMS.register("parched_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.PARCHED, 11311211, 7630438, new Item.Properties()));

    public static final RegistryObject<Item> CAMEL_HUSK_SPAWN_EGG = ITEMS.register("camel_husk_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.CAMEL_HUSK, 9202506, 12755560, new Item.Properties()));

    public static final RegistryObject<Item> BOGGED_SPAWN_EGG = ITEMS.register("bogged_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.BOGGED, 9084018, 3231003, new Item.Properties()));

    public static final RegistryObject<Item> ZOMBIE_NAUTILUS_SPAWN_EGG = ITEMS.register("zombie_nautilus_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.ZOMBIE_NAUTILUS, 7826505, 3622707, new Item.Properties()));

    /**
     * The same m_41486_ call is chained on each netherite entry here, the horse armor, nautilus
     * armor and spear, and on no other item.
     */
    public static final RegistryObject<Item> NETHERITE_HORSE_ARMOR = ITEMS.register("netherite_horse_armor",
            () -> new NetheriteHorseArmorItem(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.RARE)));

    /**
     * The nautilus armor entries differ only in their material string and the numbers after it:
     * the int runs 4 copper, 5 iron, 7 gold, 11 diamond and 19 netherite, the first float is
     * nonzero only for diamond and netherite, and the second only for netherite.
     */
    public static final RegistryObject<Item> IRON_NAUTILUS_ARMOR = ITEMS.register("iron_nautilus_armor",
            () -> new NautilusArmorItem("iron", 5, 0.0F, 0.0F, new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> GOLDEN_NAUTILUS_ARMOR = ITEMS.register("golden_nautilus_armor",
            () -> new NautilusArmorItem("gold", 7, 0.0F, 0.0F, new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> DIAMOND_NAUTILUS_ARMOR = ITEMS.register("diamond_nautilus_armor",
            () -> new NautilusArmorItem("diamond", 11, 2.0F, 0.0F, new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> NETHERITE_NAUTILUS_ARMOR = ITEMS.register("netherite_nautilus_armor",
            () -> new NautilusArmorItem("netherite", 19, 3.0F, 0.1F, new Item.Properties().m_41487_(1).m_41486_()));

    public static final RegistryObject<Item> COPPER_NAUTILUS_ARMOR = ITEMS.register("copper_nautilus_armor",
            () -> new NautilusArmorItem("copper", 4, 0.0F, 0.0F, new Item.Properties().m_41487_(1)));

    /**
     * From here the copper items go through copperOverlap instead of ITEMS.register, so whether
     * each is registered here depends on CopperAgeBackportCompat.LOADED as read during class
     * initialization.
     */
    public static final RegistryObject<Item> COPPER_NUGGET = copperOverlap("copper_nugget",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> COPPER_HELMET = copperOverlap("copper_helmet",
            () -> new ArmorItem(CopperArmorMaterial.INSTANCE, ArmorItem.Type.HELMET, new Item.Properties()));

    public static final RegistryObject<Item> COPPER_CHESTPLATE = copperOverlap("copper_chestplate",
            () -> new ArmorItem(CopperArmorMaterial.INSTANCE, ArmorItem.Type.CHESTPLATE, new Item.Properties()));

    public static final RegistryObject<Item> COPPER_LEGGINGS = copperOverlap("copper_leggings",
            () -> new ArmorItem(CopperArmorMaterial.INSTANCE, ArmorItem.Type.LEGGINGS, new Item.Properties()));

    public static final RegistryObject<Item> COPPER_BOOTS = copperOverlap("copper_boots",
            () -> new ArmorItem(CopperArmorMaterial.INSTANCE, ArmorItem.Type.BOOTS, new Item.Properties()));

    /**
     * In the vanilla tool constructors the float is added to a base attack speed of 4.0, so -2.4F
     * gives this sword 1.6 attacks per second, and the -2.8F, -3.2F, -3.0F and -2.0F below give
     * 1.2, 0.8, 1.0 and 2.0.
     */
    public static final RegistryObject<Item> COPPER_SWORD = copperOverlap("copper_sword",
            () -> new SwordItem(CopperTier.INSTANCE, 3, -2.4F, new Item.Properties()));

    public static final RegistryObject<Item> COPPER_PICKAXE = copperOverlap("copper_pickaxe",
            () -> new PickaxeItem(CopperTier.INSTANCE, 1, -2.8F, new Item.Properties()));

    public static final RegistryObject<Item> COPPER_AXE = copperOverlap("copper_axe",
            () -> new AxeItem(CopperTier.INSTANCE, 7.0F, -3.2F, new Item.Properties()));

    public static final RegistryObject<Item> COPPER_SHOVEL = copperOverlap("copper_shovel",
            () -> new ShovelItem(CopperTier.INSTANCE, 1.5F, -3.0F, new Item.Properties()));

    public static final RegistryObject<Item> COPPER_HOE = copperOverlap("copper_hoe",
            () -> new HoeItem(CopperTier.INSTANCE, -1, -2.0F, new Item.Properties()));

    public static final RegistryObject<Item> NAUTILUS_SPAWN_EGG = ITEMS.register("nautilus_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.NAUTILUS, 14375489, 13945014, new Item.Properties()));

    public static final RegistryObject<Item> BREEZE_SPAWN_EGG = ITEMS.register("breeze_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.BREEZE, 11506911, 9529055, new Item.Properties()));

    public static final RegistryObject<Item> WIND_CHARGE = ITEMS.register("wind_charge",
            () -> new WindChargeItem(new Item.Properties()));

    public static final RegistryObject<Item> BREEZE_ROD = ITEMS.register("breeze_rod",
            () -> new Item(new Item.Properties()));

    /**
     * The mace is the only item here given m_41503_, with 500, and it shares Rarity.EPIC only with
     * the heavy core.
     */
    public static final RegistryObject<Item> MACE = ITEMS.register("mace",
            () -> new MaceItem(new Item.Properties().m_41497_(Rarity.EPIC).m_41503_(500)));

    /**
     * Each spear passes its tier, a float and the matching SpearChargeProfile; the float climbs by
     * 0.1 per tier from 0.65 for wood to 1.15 for netherite, with gold sharing iron's 0.95.
     */
    public static final RegistryObject<Item> WOODEN_SPEAR = ITEMS.register("wooden_spear",
            () -> new SpearItem(Tiers.WOOD, 0.65F, SpearChargeProfile.WOODEN, new Item.Properties()));

    public static final RegistryObject<Item> STONE_SPEAR = ITEMS.register("stone_spear",
            () -> new SpearItem(Tiers.STONE, 0.75F, SpearChargeProfile.STONE, new Item.Properties()));

    /**
     * The copper spear is registered directly through ITEMS rather than copperOverlap, so it is
     * always added here, using CopperTier for its tier.
     */
    public static final RegistryObject<Item> COPPER_SPEAR = ITEMS.register("copper_spear",
            () -> new SpearItem(CopperTier.INSTANCE, 0.85F, SpearChargeProfile.COPPER, new Item.Properties()));

    public static final RegistryObject<Item> IRON_SPEAR = ITEMS.register("iron_spear",
            () -> new SpearItem(Tiers.IRON, 0.95F, SpearChargeProfile.IRON, new Item.Properties()));

    public static final RegistryObject<Item> GOLDEN_SPEAR = ITEMS.register("golden_spear",
            () -> new SpearItem(Tiers.GOLD, 0.95F, SpearChargeProfile.GOLDEN, new Item.Properties()));

    public static final RegistryObject<Item> DIAMOND_SPEAR = ITEMS.register("diamond_spear",
            () -> new SpearItem(Tiers.DIAMOND, 1.05F, SpearChargeProfile.DIAMOND, new Item.Properties()));

    public static final RegistryObject<Item> NETHERITE_SPEAR = ITEMS.register("netherite_spear",
            () -> new SpearItem(Tiers.NETHERITE, 1.15F, SpearChargeProfile.NETHERITE, new Item.Properties().m_41486_()));

    /**
     * The supplier calls ModBlocks.HEAVY_CORE.get(), which resolves only after blocks are
     * registered; Forge registers blocks before items, so the call works inside this deferred
     * supplier but would throw if moved out to class initialization.
     */
    public static final RegistryObject<Item> HEAVY_CORE = ITEMS.register("heavy_core",
            () -> new BlockItem(ModBlocks.HEAVY_CORE.get(), new Item.Properties().m_41497_(Rarity.EPIC)));
}
