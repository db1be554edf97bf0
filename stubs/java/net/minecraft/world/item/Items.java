// Stand-in for Minecraft's Items, written from this mod's calls; not the real class.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;

/**
 * Builds most entries as plain Items with default properties, so tools, armor, buckets, potions
 * and block items lack Minecraft's durability, stack limits, protection, placement and use
 * behavior; only the entries below that set properties or use a subclass differ.
 */
public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_41863_ = register("cobweb", new Item(new Item.Properties()));
    public static final Item f_41905_ = register("stone", new Item(new Item.Properties()));
    public static final Item f_41952_ = register("brown_mushroom", new Item(new Item.Properties()));
    public static final Item f_41953_ = register("red_mushroom", new Item(new Item.Properties()));
    public static final Item f_42129_ = register("hay_block", new Item(new Item.Properties()));
    public static final Item f_42201_ = register("blue_ice", new Item(new Item.Properties()));
    public static final Item f_42204_ = register("slime_block", new Item(new Item.Properties()));
    public static final Item f_42363_ = register("packed_ice", new Item(new Item.Properties()));
    /**
     * A plain item stacking to 64 with no durability, where Minecraft's iron sword stacks to 1 and
     * wears out.
     */
    public static final Item f_42383_ = register("iron_sword", new Item(new Item.Properties()));
    public static final Item f_42384_ = register("iron_shovel", new Item(new Item.Properties()));
    public static final Item f_42385_ = register("iron_pickaxe", new Item(new Item.Properties()));
    public static final Item f_42393_ = register("netherite_sword", new Item(new Item.Properties()));
    public static final Item f_42407_ = register("leather_helmet", new Item(new Item.Properties()));
    public static final Item f_42408_ = register("leather_chestplate", new Item(new Item.Properties()));
    /**
     * No durability and a stack size of 64, where Minecraft's bow has 384 durability and stacks to
     * 1.
     */
    public static final Item f_42411_ = register("bow", new ProjectileWeaponItem(new Item.Properties()));
    public static final Item f_42425_ = register("stone_sword", new Item(new Item.Properties()));
    public static final Item f_42426_ = register("stone_shovel", new Item(new Item.Properties()));
    public static final Item f_42427_ = register("stone_pickaxe", new Item(new Item.Properties()));
    public static final Item f_42428_ = register("stone_axe", new Item(new Item.Properties()));
    public static final Item f_42429_ = register("stone_hoe", new Item(new Item.Properties()));
    public static final Item f_42430_ = register("golden_sword", new Item(new Item.Properties()));
    /**
     * Stacks to 64 and places nothing, unlike Minecraft's bucket, which stacks to 1 and pours
     * water.
     */
    public static final Item f_42447_ = register("water_bucket", new Item(new Item.Properties()));
    public static final Item f_42450_ = register("saddle", new Item(new Item.Properties()));
    public static final Item f_42451_ = register("redstone", new Item(new Item.Properties()));
    public static final Item f_42452_ = register("snowball", new Item(new Item.Properties()));
    public static final Item f_42455_ = register("milk_bucket", new Item(new Item.Properties()));
    public static final Item f_42462_ = register("leather_leggings", new Item(new Item.Properties()));
    public static final Item f_42463_ = register("leather_boots", new Item(new Item.Properties()));
    public static final Item f_42464_ = register("chainmail_helmet", new Item(new Item.Properties()));
    public static final Item f_42465_ = register("chainmail_chestplate", new Item(new Item.Properties()));
    public static final Item f_42466_ = register("chainmail_leggings", new Item(new Item.Properties()));
    public static final Item f_42467_ = register("chainmail_boots", new Item(new Item.Properties()));
    public static final Item f_42468_ = register("iron_helmet", new Item(new Item.Properties()));
    public static final Item f_42469_ = register("iron_chestplate", new Item(new Item.Properties()));
    public static final Item f_42470_ = register("iron_leggings", new Item(new Item.Properties()));
    public static final Item f_42471_ = register("iron_boots", new Item(new Item.Properties()));
    public static final Item f_42472_ = register("diamond_helmet", new Item(new Item.Properties()));
    public static final Item f_42473_ = register("diamond_chestplate", new Item(new Item.Properties()));
    public static final Item f_42474_ = register("diamond_leggings", new Item(new Item.Properties()));
    public static final Item f_42475_ = register("diamond_boots", new Item(new Item.Properties()));
    public static final Item f_42476_ = register("golden_helmet", new Item(new Item.Properties()));
    public static final Item f_42477_ = register("golden_chestplate", new Item(new Item.Properties()));
    public static final Item f_42478_ = register("golden_leggings", new Item(new Item.Properties()));
    public static final Item f_42479_ = register("golden_boots", new Item(new Item.Properties()));
    public static final Item f_42549_ = register("blaze_spawn_egg", new Item(new Item.Properties()));
    public static final Item f_42574_ = register("shears", new Item(new Item.Properties()));
    public static final Item f_42585_ = register("blaze_rod", new Item(new Item.Properties()));
    public static final Item f_42589_ = register("potion", new Item(new Item.Properties()));
    public static final Item f_42592_ = register("fermented_spider_eye", new Item(new Item.Properties()));
    public static final Item f_42609_ = register("zombie_horse_spawn_egg", new Item(new Item.Properties()));
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
    public static final Item f_42625_ = register("mule_spawn_egg", new Item(new Item.Properties()));
    public static final Item f_42627_ = register("panda_spawn_egg", new Item(new Item.Properties()));
    /**
     * Protection 0, where Minecraft's iron horse armor gives 5.
     */
    public static final Item f_42651_ = register("iron_horse_armor", new HorseArmorItem(0, null, new Item.Properties()));
    /**
     * Protection 0, where Minecraft's diamond horse armor gives 11.
     */
    public static final Item f_42653_ = register("diamond_horse_armor", new HorseArmorItem(0, null, new Item.Properties()));
    public static final Item f_42656_ = register("name_tag", new Item(new Item.Properties()));
    public static final Item f_42674_ = register("baked_potato", new Item(new Item.Properties()));
    public static final Item f_42695_ = register("prismarine", new Item(new Item.Properties()));
    public static final Item f_42713_ = register("trident", new Item(new Item.Properties()));
    public static final Item f_42517_ = register("book", new Item(new Item.Properties()));
    public static final Item f_42690_ = register("enchanted_book", new EnchantedBookItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    /**
     * Rarity is RARE here but EPIC in Minecraft, and the food carries no saturation or effects.
     */
    public static final Item f_42436_ = register("enchanted_golden_apple", new Item(new Item.Properties().m_41489_(new FoodProperties(4, true)).m_41497_(Rarity.RARE)));
    public static final Item f_42740_ = register("shield", new ShieldItem(new Item.Properties().m_41503_(336)));
    /**
     * No durability and a stack size of 64, where Minecraft's crossbow has 465 durability and
     * stacks to 1.
     */
    public static final Item f_42717_ = register("crossbow", new ProjectileWeaponItem(new Item.Properties()));
    public static final Item f_42736_ = register("splash_potion", new Item(new Item.Properties()));
    public static final Item f_42739_ = register("lingering_potion", new Item(new Item.Properties()));
    public static final Item f_42749_ = register("iron_nugget", new Item(new Item.Properties()));
    /**
     * A plain item, unlike Minecraft's honeycomb, which waxes copper blocks when used on them.
     */
    public static final Item f_42784_ = register("honeycomb", new Item(new Item.Properties()));
    public static final Item f_151052_ = register("copper_ingot", new Item(new Item.Properties()));
    public static final Item f_151070_ = register("light_blue_candle", new Item(new Item.Properties()));
    public static final Item f_151081_ = register("red_candle", new Item(new Item.Properties()));
    public static final Item f_151086_ = register("amethyst_cluster", new Item(new Item.Properties()));
    public static final Item f_151087_ = register("pointed_dripstone", new Item(new Item.Properties()));
    public static final Item f_243767_ = register("camel_spawn_egg", new Item(new Item.Properties()));
    public static final Item f_271478_ = register("decorated_pot", new Item(new Item.Properties().m_41487_(1)));

    static {
        for (String name : new String[] {
            "pufferfish", "coal", "diamond_sword", "map", "paper", "gunpowder", "podzol", "acacia_log", "birch_log",
            "dark_oak_log", "jungle_log", "oak_log", "spruce_log", "cherry_log", "mangrove_log", "tropical_fish_bucket",
            "pufferfish_bucket", "sea_pickle", "slime_ball", "glowstone", "nautilus_shell", "fern", "sugar_cane", "pumpkin",
            "kelp", "cactus", "dandelion", "poppy", "blue_orchid", "allium", "azure_bluet", "red_tulip", "orange_tulip",
            "white_tulip", "pink_tulip", "oxeye_daisy", "cornflower", "lily_of_the_valley", "wheat_seeds", "beetroot_seeds",
            "pumpkin_seeds", "melon_seeds", "acacia_sapling", "birch_sapling", "dark_oak_sapling", "jungle_sapling",
            "oak_sapling", "spruce_sapling", "cherry_sapling", "mangrove_propagule", "red_dye", "white_dye", "blue_dye",
            "pink_dye", "black_dye", "green_dye", "light_gray_dye", "magenta_dye", "yellow_dye", "gray_dye", "purple_dye",
            "light_blue_dye", "lime_dye", "orange_dye", "brown_dye", "cyan_dye", "brain_coral_block", "bubble_coral_block",
            "fire_coral_block", "horn_coral_block", "tube_coral_block", "vine", "lily_pad", "small_dripleaf", "sand", "red_sand",
            "rooted_dirt", "moss_block", "rotten_flesh", "bone", "arrow", "glass_bottle", "glowstone_dust", "spider_eye",
            "stick", "sugar", "cod", "salmon", "tropical_fish", "cod_bucket", "salmon_bucket" }) {
            register(name, new Item(new Item.Properties()));
        }
    }

    private static Item register(String name, Item item) {
        return Registry.m_122965_(BuiltInRegistries.registry(Registries.f_256913_), new ResourceLocation(name), item);
    }
}
