/*
 * Builds every settings-menu entry once, in a static initializer, and files each list under its
 * Category in an EnumMap. It then flattens those lists into ALL in enum declaration order. Entries
 * are built here, but their getters read the live config or gamerule only when the GUI calls them,
 * so the catalog itself never goes stale. After class initialization the maps and lists are only
 * read. The static methods serve the GUI: listing non-empty categories, fetching a category's
 * entries, searching across all of them, and mapping an entry back to its category.
 */
package com.dalnefen.client.config;

import com.dalnefen.MCBConfig;
import com.dalnefen.MCBGameRules;
import com.dalnefen.ServerRules;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Static catalog of every setting shown in the settings menu, grouped by category.
 *
 * <p>The catalog is hand-curated (not reflection over {@link MCBConfig}) so each entry can carry
 * a human-readable label, a category, and an {@code activation} string shown in the GUI.
 */
public final class SettingsCatalog {

    /**
     * Declaration order matters. EnumMap iterates keys by ordinal, so this order sets both the tab
     * order returned by categoriesWithEntries and the order of ALL, and therefore the order of
     * search results.
     */
    public enum Category {
        CONTENT("Content"),
        SPAWNING_WORLD("Spawning & World"),
        RECIPES("Recipes & Trading"),
        GAMEPLAY("Gameplay Changes & Improvements"),
        VANILLA_BUG_FIXES("Vanilla Bug Fixes"),
        EXPERIMENTAL("Experimental"),
        ADVANCED("Advanced");

        /**
         * English title. It is used directly when the active language has no category key.
         */
        public final String displayName;

        Category(String displayName) {
            this.displayName = displayName;
        }

        /** Translated category title, falling back to the English {@link #displayName}. */
        public String title() {
            // The key comes from the constant name lowercased with Locale.ROOT, so SPAWNING_WORLD
            // becomes mcb.settings.category.spawning_world. Locale.ROOT keeps a locale such as
            // Turkish from changing the letter i and producing a key that no language file uses.
            return SettingEntry.translate(
                    "mcb.settings.category." + name().toLowerCase(Locale.ROOT), displayName);
        }
    }

    /**
     * Filled only by put inside the static block. Each category maps to the fixed-size list for
     * its varargs. Because it is an EnumMap, values() and entrySet() walk categories in ordinal
     * order, whatever order put was called in.
     */
    private static final Map<Category, List<SettingEntry>> BY_CATEGORY = new EnumMap<>(Category.class);
    /**
     * Every entry from every category, in category order and then in the order each put listed
     * them. It is assigned last in the static block, after all put calls, so it sees the complete
     * map.
     */
    private static final List<SettingEntry> ALL;

    static {
        // === CONTENT ===
        put(Category.CONTENT,
                SettingEntry.bool("content.breeze", "Breeze",
                        "Enable new Breeze spawns (natural, spawners, structures). Spawn eggs and /summon are unaffected. With Modern Trials Integration: Trial Chamber Breeze spawners then never spawn one and cannot be completed.",
                        "New spawns only", MCBConfig.ENABLE_BREEZE, true,
                        "wind charge mob"),
                SettingEntry.bool("content.parched", "Parched",
                        "Enable new Parched spawns (natural, spawners, structures). Spawn eggs and /summon are unaffected. With Modern Trials Integration's Additional Rooms on: new Trial Chambers no longer get Parched spawners; chambers that already have them cannot complete those waves.",
                        "New spawns only", MCBConfig.ENABLE_PARCHED, true),
                SettingEntry.bool("content.bogged", "Bogged",
                        "Enable new Bogged spawns (natural, spawners, structures). Spawn eggs and /summon are unaffected. With Modern Trials Integration: new Trial Chambers no longer get Bogged spawners; chambers that already have them cannot complete those waves.",
                        "New spawns only", MCBConfig.ENABLE_BOGGED, true),
                SettingEntry.bool("content.nautilus", "Nautilus",
                        "Enable new Nautilus spawns (natural, spawners). Spawn eggs and /summon are unaffected.",
                        "New spawns only", MCBConfig.ENABLE_NAUTILUS, true),
                SettingEntry.bool("content.camelHusk", "Camel Husk",
                        "Enable new Camel Husk spawns, including Husk caravans. Spawn eggs and /summon are unaffected.",
                        "New spawns only", MCBConfig.ENABLE_CAMEL_HUSK, true),
                SettingEntry.bool("content.nautilusArmorLoot", "Nautilus Armor Loot",
                        "Enable Nautilus Armor in ocean chest loot. The item itself is unaffected.",
                        "World reload", MCBConfig.ENABLE_NAUTILUS_ARMOR_LOOT, true,
                        "nautilus armor drop"),
                SettingEntry.bool("content.frostbite", "Frostbite",
                        "Enable new Frostbite spawns (natural, in Ice Caves) and zombies freezing into Frostbites in powder snow. Spawn eggs, spawners and /summon are unaffected; existing Frostbites stay.",
                        "Immediate", MCBConfig.ENABLE_FROSTBITE_SPAWNING, true,
                        "frozen zombie", "ice"),
                SettingEntry.bool("content.iceCaves", "Ice Caves",
                        "Place the Ice Caves biome in newly generated Overworld terrain. Existing chunks are never changed. Off: Adventuring Time no longer asks for Ice Caves.",
                        "World restart", MCBConfig.ENABLE_ICE_CAVES_BIOME, true,
                        "biome", "icicle", "ice crystal"));

        // === SPAWNING ===
        put(Category.SPAWNING_WORLD,
                SettingEntry.bool("spawning.zombieHorseJockey", "Zombie Horse Jockeys",
                        "Enable Zombie riders on naturally spawning Zombie Horses. Spawn eggs, /summon, spawners and structures are unaffected.",
                        "New spawns only", MCBConfig.ENABLE_ZOMBIE_HORSE_JOCKEY, true,
                        "zombie horse rider"),
                SettingEntry.bool("spawning.camelHuskJockey", "Camel Husk Caravan (from a Husk)",
                        "Enable naturally spawning Husks forming Camel Husk caravans, including the Parched rider (which also needs Parched enabled). Separate from the Camel Husk switch in Content.",
                        "New spawns only", MCBConfig.ENABLE_CAMEL_HUSK_JOCKEY, true,
                        "husk caravan", "parched rider"),
                SettingEntry.bool("spawning.drownedJockey", "Drowned Jockeys",
                        "Enable trident-holding Drowned spawning on Zombie Nautilus in oceans. Spawn eggs and /summon are unaffected.",
                        "New spawns only", MCBConfig.ENABLE_ZOMBIE_NAUTILUS, true,
                        "drowned jockey", "zombie nautilus"),
                SettingEntry.doubleValue("spawning.nautilusSpawnRate", "Nautilus Spawn Rate",
                        "Chance that a natural Nautilus spawn attempt succeeds: 1 = normal, 0.5 = about half as many, 0 = none. Spawn eggs, /summon and spawners are unaffected.",
                        "New spawns only", MCBConfig.NAUTILUS_SPAWN_RATE, 1.0, 0.0, 1.0,
                        "nautilus rate"),
                SettingEntry.bool("spawning.babySquid", "Baby Squid",
                        "Baby Squid and baby Glow Squid spawn naturally, as in 1.21 (about 1 in 20 of a group after the first). Babies that already exist still grow up.",
                        "New spawns only", MCBConfig.ENABLE_BABY_SQUID, true,
                        "baby squid", "glow squid"));

        // === RECIPES ===
        put(Category.RECIPES,
                SettingEntry.bool("recipes.modernLodestoneRecipe", "Modern Lodestone Recipe",
                        "Enable the Iron Ingot Lodestone recipe. When disabled, Lodestones use a Netherite Ingot.",
                        "World reload - restart required", MCBConfig.MODERN_LODESTONE_RECIPE, true,
                        "iron lodestone"),
                SettingEntry.bool("recipes.craftableNameTags",
                        "Craftable Name Tags + Candle Trades",
                        "Craft Name Tags from Paper + any metal Nugget, and new master librarians offer Candles instead of Name Tags. One switch controls both. Existing villagers keep their trades.",
                        "World reload - restart required",
                        MCBConfig.CRAFTABLE_NAME_TAGS_AND_CANDLE_TRADES, true,
                        "candle trade", "metal nugget"),
                SettingEntry.bool("recipes.modernRecipes",
                        "Modern Recipes (Lead, Saddle, Mace, Wind Charge)",
                        "Enable the Lead, Saddle, Mace and Wind Charge recipes. The items themselves are unaffected when disabled.",
                        "World reload", MCBConfig.ENABLE_MODERN_RECIPES, true),
                SettingEntry.bool("recipes.modernWanderingTrades", "Modern Wandering Trader Trades",
                        "1.21.11 Wandering Trader offers: 2 buying trades, 2 uncommon and 5 common. Items the game does not have are skipped. When disabled, traders use the 1.20.1 offers.",
                        "New traders only", MCBConfig.ENABLE_MODERN_WANDERING_TRADES, true,
                        "wandering trader"),
                SettingEntry.bool("recipes.disableLungeVillagerTrades",
                        "Disable Lunge Villager Trades",
                        "Prevent librarians from offering Lunge enchanted books. Does not disable Lunge itself or affect existing books, loot, commands or other sources.",
                        "New trades only", MCBConfig.DISABLE_LUNGE_VILLAGER_TRADES, false,
                        "lunge trade", "librarian"));

        // === GAMEPLAY ===
        put(Category.GAMEPLAY,
                SettingEntry.bool("gameplay.decoratedPotStorage", "Decorated Pot Item Storage",
                        "Enable storing one item stack in placed Decorated Pots (right-click, hoppers, loot). Pots still stack to 64 either way. Yields to Vanilla Backport if installed.",
                        "Immediate", MCBConfig.ENABLE_DECORATED_POT_STORAGE, true,
                        "pot storage").serverRule(ServerRules.DECORATED_POT_STORAGE),
                SettingEntry.doubleValue("gameplay.maceKnockback", "Mace Splash Knockback Scale",
                        "How hard a Mace smash pushes nearby entities: 0 = no push, 1 = full strength. Does not affect the target's own damage/knockback or Wind Burst.",
                        "Immediate", MCBConfig.MACE_SPLASH_KNOCKBACK_SCALE, 0.35, 0.0, 1.0),
                SettingEntry.bool("gameplay.forceOriginalSpearCombat",
                        "Original Spear Jab with Better Combat",
                        "Only matters with Better Combat installed. When enabled, Spears keep MCB's original left-click jab instead of Better Combat's attack. Charge and Lunge work either way.",
                        "Immediate", MCBConfig.FORCE_ORIGINAL_SPEAR_COMBAT, false),
                SettingEntry.bool("gameplay.riddenMountFloat", "Ridden Mount Float",
                        "Enable floating for ridden mounts. When disabled, they sink like vanilla.",
                        "Immediate", MCBConfig.ENABLE_RIDDEN_MOUNT_FLOAT, true).serverRule(ServerRules.RIDDEN_MOUNT_FLOAT));

        // === VANILLA BUG FIXES ===
        put(Category.VANILLA_BUG_FIXES,
                SettingEntry.bool("bugfix.mc219981", "MC-219981 \u2014 Leader Zombie Health",
                        "Leader zombies spawn at their full boosted health instead of vanilla's reduced health.",
                        "New spawns only", MCBConfig.ENABLE_MODERN_LEADER_ZOMBIE_HEALTH_FIX, false,
                        "leader zombie"),
                SettingEntry.bool("bugfix.mc158245", "MC-158245 \u2014 Fire Aspect Ignites Full Blocking Shield",
                        "A fully blocked Fire Aspect hit no longer sets you on fire. Turn off for vanilla behavior.",
                        "Immediate", MCBConfig.ENABLE_MC158245_FIRE_ASPECT_ORDER, true,
                        "shield block", "ignite"));

        // === EXPERIMENTAL ===
        // Gamerule-backed entries.
        put(Category.EXPERIMENTAL,
                SettingEntry.gameRule("experimental.mc305570", "MC-305570 \u2014 Spear Pack Safety",
                        "Prevents Zombie-family and Piglin-family mobs from hitting their own kind with Spear charges, mainly so Spear behavior does not break mob farms. This is an MCB-specific fix.",
                        MCBGameRules.SPEAR_PACK_SAFETY, true,
                        "spear ally protection", "friendly fire", "spearPackSafety"),
                SettingEntry.gameRule("experimental.mc271156", "MC-271156 \u2014 Chicken Jockey Speed",
                        "Chicken jockeys move at their rider's speed again, so a baby Zombie on a Chicken is as fast as the baby Zombie. Off by default.",
                        MCBGameRules.CHICKEN_JOCKEY_RIDER_SPEED, !FMLEnvironment.production,
                        "chicken jockey", "baby zombie", "chickenJockeyRiderSpeed"));

        // === ADVANCED ===
        put(Category.ADVANCED,
                SettingEntry.bool("advanced.legacyMaceEnchantTrades", "Mace Enchantment Trades",
                        "Density and Breach use normal librarian trades; Wind Burst does not trade. Off by default; it will be turned on automatically once the Trial Chambers backport is done.",
                        "New trades only", MCBConfig.ENABLE_MACE_ENCHANTMENT_TRADES, false,
                        "density", "breach"),
                SettingEntry.bool("advanced.aprilFoolsPaintings", "April Fools Paintings",
                        "Adds the 7 paintings from the 24w14potato April Fools snapshot.",
                        "Immediate", MCBConfig.ENABLE_APRIL_FOOLS_PAINTINGS, false,
                        "poisonous potato"));

        // Flattening happens after every category has been filled. With the shown puts this yields
        // 28 entries: 8 Content, 5 Spawning & World, 5 Recipes & Trading, 4 Gameplay, 2 Vanilla
        // Bug Fixes, 2 Experimental and 2 Advanced.
        java.util.List<SettingEntry> flat = new java.util.ArrayList<>();
        // values() follows ordinal order, so CONTENT entries come first and ADVANCED entries last
        // in ALL.
        for (List<SettingEntry> list : BY_CATEGORY.values()) {
            flat.addAll(list);
        }
        // List.copyOf gives an unmodifiable list and throws NullPointerException if any element is
        // null. A null passed into one of the put calls would therefore fail class initialization
        // here.
        ALL = List.copyOf(flat);
    }

    /**
     * Replaces any list already stored for the category, so a second put for the same category
     * would drop the first one's entries. Arrays.asList wraps the varargs array without copying
     * it. The resulting list cannot grow or shrink, but set on it writes through to that array.
     */
    private static void put(Category category, SettingEntry... entries) {
        BY_CATEGORY.put(category, Arrays.asList(entries));
    }

    /**
     * Walks Category.values() in declaration order and keeps a category only if it has a non-empty
     * list. A category that was never put is treated the same as one with an empty list. The shown
     * static block gives all seven categories at least two entries each, so all seven are
     * returned. toList produces an unmodifiable list.
     */
    public static List<Category> categoriesWithEntries() {
        return java.util.Arrays.stream(Category.values())
                .filter(c -> !BY_CATEGORY.getOrDefault(c, List.of()).isEmpty())
                .toList();
    }

    /**
     * Returns the stored list itself, not a copy. A category with no put gets an immutable empty
     * list, so callers can iterate without a null check.
     */
    public static List<SettingEntry> entries(Category category) {
        return BY_CATEGORY.getOrDefault(category, List.of());
    }

    /**
     * A linear filter over ALL that keeps catalog order. matches lowercases the query with the
     * default locale and also looks up translated names and descriptions, so every call does two
     * translation lookups per entry it reaches. An empty query matches every entry, because
     * contains("") is true. A null query throws NullPointerException inside matches.
     */
    public static List<SettingEntry> search(String query) {
        return ALL.stream().filter(e -> e.matches(query)).toList();
    }

    /**
     * A linear scan in category order. List.contains uses equals, and SettingEntry shows no equals
     * override, so this compares identity: only the exact instance built in the static block is
     * found, not another entry with the same id.
     */
    public static Category categoryOf(SettingEntry entry) {
        for (var e : BY_CATEGORY.entrySet()) {
            if (e.getValue().contains(entry)) {
                return e.getKey();
            }
        }
        // Reached only for an entry built outside this catalog. The message names its id, for
        // example "Entry not in catalog: content.breeze" if a separately constructed entry reused
        // that id.
        throw new IllegalStateException("Entry not in catalog: " + entry.id);
    }

    /**
     * The class is only a holder for static data and lookups, so no instances can be made.
     */
    private SettingsCatalog() {
    }
}
