/*
 * Builds one Forge common config spec in a static initializer and exposes each option as a public
 * static value handle for other code to read. Push and pop pairs group the options into the
 * sections features, recipes, combat, vanillaBugFixes, worldgen and advanced. Each define is
 * stored under the dotted path of the section open at that moment. COMMON_SPEC is assigned only
 * after every section is closed, so it holds the finished spec. The default for
 * enableZombieNautilus comes from a supplier that calls seedFromLegacy, which reads the raw file
 * on disk to carry over the older enableNautilus setting.
 */
package com.dalnefen;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Common config spec and its values.
 */
public final class MCBConfig {

    /**
     * Holds the built spec. It is assigned last in the static block, after every pushed section
     * has been popped back to the root.
     */
    public static final ForgeConfigSpec COMMON_SPEC;

    /**
     * These three recipe and trade switches live in the recipes section. Only the first two also
     * get a translation key and a worldRestart flag.
     */
    public static final ForgeConfigSpec.BooleanValue MODERN_LODESTONE_RECIPE;
    public static final ForgeConfigSpec.BooleanValue CRAFTABLE_NAME_TAGS_AND_CANDLE_TRADES;
    public static final ForgeConfigSpec.BooleanValue DISABLE_LUNGE_VILLAGER_TRADES;

    /**
     * How hard a Mace smash pushes nearby entities (0 = no push, 1 = full strength).
     */
    public static final ForgeConfigSpec.DoubleValue MACE_SPLASH_KNOCKBACK_SCALE;

    /**
     * Defined in the combat section with default false.
     */
    public static final ForgeConfigSpec.BooleanValue FORCE_ORIGINAL_SPEAR_COMBAT;

    /**
     * The stored key is fixMC158245FireAspectShieldOrder in the vanillaBugFixes section, a
     * different name from this field. Its default is true.
     */
    public static final ForgeConfigSpec.BooleanValue ENABLE_MC158245_FIRE_ASPECT_ORDER;

    /**
     * Spawn toggles from the features section. Each one in this group defaults to true.
     */
    public static final ForgeConfigSpec.BooleanValue ENABLE_BREEZE;
    public static final ForgeConfigSpec.BooleanValue ENABLE_PARCHED;
    public static final ForgeConfigSpec.BooleanValue ENABLE_BOGGED;
    public static final ForgeConfigSpec.BooleanValue ENABLE_NAUTILUS;
    /**
     * Chance (0-1) that a natural Nautilus spawn attempt succeeds. Does not affect spawn eggs, /summon or spawners.
     */
    public static final ForgeConfigSpec.DoubleValue NAUTILUS_SPAWN_RATE;
    /**
     * Defaults to true. It only gates new baby squid, per its comment text.
     */
    public static final ForgeConfigSpec.BooleanValue ENABLE_BABY_SQUID;
    /**
     * Its default is not a constant. It is supplied by seedFromLegacy from
     * features.enableNautilus, falling back to true.
     */
    public static final ForgeConfigSpec.BooleanValue ENABLE_ZOMBIE_NAUTILUS;
    public static final ForgeConfigSpec.BooleanValue ENABLE_CAMEL_HUSK;
    public static final ForgeConfigSpec.BooleanValue ENABLE_ZOMBIE_HORSE_JOCKEY;
    public static final ForgeConfigSpec.BooleanValue ENABLE_CAMEL_HUSK_JOCKEY;
    public static final ForgeConfigSpec.BooleanValue ENABLE_RIDDEN_MOUNT_FLOAT;
    /**
     * Defaults to false, unlike the toggles around it.
     */
    public static final ForgeConfigSpec.BooleanValue ENABLE_MODERN_LEADER_ZOMBIE_HEALTH_FIX;

    /**
     * These switches belong to the features section. Only the mace enchantment trades option
     * defaults to false.
     */
    public static final ForgeConfigSpec.BooleanValue ENABLE_MODERN_RECIPES;
    public static final ForgeConfigSpec.BooleanValue ENABLE_MODERN_WANDERING_TRADES;
    public static final ForgeConfigSpec.BooleanValue ENABLE_NAUTILUS_ARMOR_LOOT;
    public static final ForgeConfigSpec.BooleanValue ENABLE_MACE_ENCHANTMENT_TRADES;
    public static final ForgeConfigSpec.BooleanValue ENABLE_DECORATED_POT_STORAGE;

    /**
     * Lives alone in the advanced section and defaults to false.
     */
    public static final ForgeConfigSpec.BooleanValue ENABLE_APRIL_FOOLS_PAINTINGS;

    /**
     * Both worldgen options default to true.
     */
    public static final ForgeConfigSpec.BooleanValue ENABLE_ICE_CAVES_BIOME;
    public static final ForgeConfigSpec.BooleanValue ENABLE_FROSTBITE_SPAWNING;

    static {
        // A single builder is used, and the order of push, define and pop calls below decides each
        // option's key path.
        var common = new ForgeConfigSpec.Builder();

        // Every define until the matching pop gets the features prefix. For example,
        // enableNautilus becomes features.enableNautilus, the exact path that seedFromLegacy later
        // reads.
        common.push("features");
        ENABLE_BREEZE = common.comment(
                "Set to false to stop new Breezes from spawning (natural, spawners, structures).",
                "Spawn eggs and /summon still work.",
                "With Modern Trials Integration: Trial Chamber Breeze spawners then never spawn one and cannot be completed.")
            .define("enableBreeze", true);
        ENABLE_PARCHED = common.comment(
                "Set to false to stop new Parched from spawning (natural, spawners, structures).",
                "Spawn eggs and /summon still work.",
                "With Modern Trials Integration's Additional Rooms on: new Trial Chambers no longer "
                        + "get Parched spawners; chambers that already have them cannot complete those waves.")
            .define("enableParched", true);
        ENABLE_BOGGED = common.comment(
                "Set to false to stop new Bogged from spawning (natural, spawners, structures).",
                "Spawn eggs and /summon still work.",
                "With Modern Trials Integration: new Trial Chambers no longer get Bogged spawners; "
                        + "chambers that already have them cannot complete those waves.")
            .define("enableBogged", true);
        ENABLE_NAUTILUS = common.comment(
                "Set to false to stop new Nautilus from spawning (natural, spawners).",
                "Spawn eggs and /summon still work.")
            .define("enableNautilus", true);
        // defineInRange limits accepted values to 0.0 through 1.0, with default 1.0. Per the
        // comment text, a value of 0.5 means about half as many natural spawns.
        NAUTILUS_SPAWN_RATE = common.comment(
                "Chance that a natural Nautilus spawn attempt succeeds: 1.0 = normal, 0.5 = about half as many, 0 = none.",
                "Does not affect spawn eggs, /summon or spawners.")
            .defineInRange("nautilusSpawnRate", 1.0, 0.0, 1.0);
        ENABLE_BABY_SQUID = common.comment(
                "Set to false to stop new baby Squid and baby Glow Squid from spawning (1.21: 5% of a spawning group,",
                "never the first). Babies that already exist still grow up.")
            .define("enableBabySquid", true);
        // The supplier form of define lets the default be computed instead of fixed. If an
        // existing file holds features.enableNautilus = false, this new key also starts at false.
        // With no file, or no boolean at that path, it starts at true.
        ENABLE_ZOMBIE_NAUTILUS = common.comment(
                "Set to false to stop trident-holding Drowned from spawning on Zombie Nautilus (Drowned jockeys).",
                "Spawn eggs and /summon still work. On first upgrade, defaults to your existing enableNautilus value.")
            .define("enableZombieNautilus", () -> seedFromLegacy("features.enableNautilus", true));
        ENABLE_CAMEL_HUSK = common.comment(
                "Set to false to stop new Camel Husks from spawning, including Husk caravans.",
                "Spawn eggs and /summon still work.")
            .define("enableCamelHusk", true);
        ENABLE_ZOMBIE_HORSE_JOCKEY = common.comment(
                "Set to false to stop naturally spawning Zombie Horses from getting a Zombie rider.")
            .define("enableZombieHorseJockey", true);
        // The spec stores this value independently of enableCamelHusk and enableParched. Only the
        // comment text describes how they combine.
        ENABLE_CAMEL_HUSK_JOCKEY = common.comment(
                "Set to false to stop naturally spawning Husks from forming Camel Husk caravans, including the Parched rider.",
                "The rider also needs enableParched. Independent of enableCamelHusk.")
            .define("enableCamelHuskJockey", true);
        ENABLE_RIDDEN_MOUNT_FLOAT = common.comment(
                "Set to false to make ridden mounts sink like vanilla instead of floating.")
            .define("enableRiddenMountFloat", true);
        // Off by default, so leader zombies keep vanilla's reduced health unless a user turns this
        // on.
        ENABLE_MODERN_LEADER_ZOMBIE_HEALTH_FIX = common.comment(
                "MC-219981: set to true to spawn leader zombies at their full boosted health",
                "instead of vanilla's reduced health.")
            .define("enableModernLeaderZombieHealthFix", false);
        ENABLE_MODERN_RECIPES = common.comment(
                "Set to false to disable the Lead, Saddle, Mace, and Wind Charge recipes.")
            .define("enableModernRecipes", true);
        ENABLE_MODERN_WANDERING_TRADES = common.comment(
                "Wandering Trader offers as in 1.21.11: 2 buying trades (water, milk, potatoes, ...), 2 uncommon and",
                "5 common. Items this game does not have are skipped. Set to false for the 1.20.1 offers.",
                "Applies to newly spawned traders.")
            .define("enableModernWanderingTrades", true);
        ENABLE_NAUTILUS_ARMOR_LOOT = common.comment(
                "Set to false to remove Nautilus Armor from ocean chest loot.")
            .define("enableNautilusArmorLoot", true);
        ENABLE_MACE_ENCHANTMENT_TRADES = common.comment(
                "Set to true to let librarians offer Density and Breach books in newly generated trades.",
                "Wind Burst never appears in trades. Off by default.")
            .define("enableMaceEnchantmentTrades", false);
        ENABLE_DECORATED_POT_STORAGE = common.comment(
                "Set to false to disable storing one item stack in placed Decorated Pots (right-click, hoppers, loot).",
                "Pots still stack to 64. Yields to Vanilla Backport's pot storage if installed.")
            .define("enableDecoratedPotStorage", true);
        // Returns to the root so the recipes section is not nested under features.
        common.pop();

        common.push("recipes");
        // translation sets the key for the config screen label. worldRestart marks the value as
        // needing a world or server restart, which matches the user-facing text.
        MODERN_LODESTONE_RECIPE = common
            .translation("mcb.config.modernLodestoneRecipe")
            .comment("Set to false to craft Lodestones with a Netherite Ingot instead of an Iron Ingot.",
                     "Restart the world/server after changing this.")
            .worldRestart()
            .define("modernLodestoneRecipe", true);
        CRAFTABLE_NAME_TAGS_AND_CANDLE_TRADES = common
            .translation("mcb.config.craftableNameTagsAndCandleTrades")
            .comment("Allows crafting Name Tags (Paper + any metal Nugget) and makes new master librarians",
                     "trade Candles instead of Name Tags. Existing villagers keep their trades.",
                     "Restart the world/server after changing this.")
            .worldRestart()
            .define("craftableNameTagsAndCandleTrades", true);
        // Has no translation key or worldRestart flag, unlike the two entries above it in this
        // section.
        DISABLE_LUNGE_VILLAGER_TRADES = common
            .comment("Set to true to stop librarians from offering Lunge enchanted books in newly generated trades.",
                     "Lunge itself, existing books and trades, loot and commands are unaffected.")
            .define("disableLungeVillagerTrades", false);
        common.pop();

        common.push("combat");
        // Default is 0.35 within 0.0 to 1.0. Per the comment text, this gives nearby entities
        // about 35 percent of full push strength.
        MACE_SPLASH_KNOCKBACK_SCALE = common
            .translation("mcb.config.maceSplashKnockbackScale")
            .comment("How hard a Mace smash pushes nearby entities: 0 = no push, 1 = full strength.",
                     "Does not affect the target's own damage/knockback or Wind Burst.")
            .defineInRange("maceSplashKnockbackScale", 0.35, 0.0, 1.0);
        // Only the boolean is stored here. Its comment text refers to Better Combat and to the
        // server's value winning.
        FORCE_ORIGINAL_SPEAR_COMBAT = common
            .comment("Only matters with Better Combat installed. By default Better Combat handles the Spear's left-click attack",
                     "(Charge and Lunge still work). Set to true to keep MCB's original Spear jab instead. The server's value is used.")
            .define("forceOriginalSpearCombat", false);
        common.pop();

        common.push("vanillaBugFixes");
        // The key name differs from the field name, so code must read this field rather than look
        // the option up by a guessed key.
        ENABLE_MC158245_FIRE_ASPECT_ORDER = common
            .comment("MC-158245: a fully blocked Fire Aspect hit no longer sets you on fire.",
                     "Set to false for vanilla behavior.")
            .define("fixMC158245FireAspectShieldOrder", true);
        common.pop();

        common.push("worldgen");
        // Per the comment text, this is read when a world or server starts, and already generated
        // chunks stay as they are.
        ENABLE_ICE_CAVES_BIOME = common.comment(
                "Set to false to stop the Ice Caves biome from being placed in NEWLY generated Overworld terrain",
                "(and with it its Ice Caves-only terrain bands, ores, icicles, ice crystals and spawns).",
                "Read by the server when a world/server starts: restart the world or server after changing it.",
                "Already generated chunks are never changed. Icicle, Ice Crystal, Frostbite, Ice Ball, Freezing and",
                "everything else stay registered and work. 'Freezing Point' stays obtainable; 'Caverns of Ice' can then",
                "only be earned in Ice Caves generated earlier.")
            .define("enableIceCavesBiome", true);
        // Per its comment text, unlike the biome toggle, this takes effect without a restart.
        ENABLE_FROSTBITE_SPAWNING = common.comment(
                "Set to false to stop Frostbites from appearing on their own: no natural or world-generation spawns",
                "(Ice Caves) and zombies no longer turn into Frostbites in powder snow. Takes effect immediately.",
                "Spawn eggs, spawners and /summon still work; existing Frostbites are kept.")
            .define("enableFrostbiteSpawning", true);
        common.pop();

        common.push("advanced");
        // The only option in the advanced section, off by default.
        ENABLE_APRIL_FOOLS_PAINTINGS = common
            .comment("Set to true to add the 7 joke paintings from the 24w14potato April Fools snapshot.")
            .define("enableAprilFoolsPaintings", false);
        common.pop();

        // Build is called only after the last pop, so the builder is back at the root.
        COMMON_SPEC = common.build();
    }

    /**
     * Reads {@code legacyDottedPath} from this mod's raw {@code dalnefen-common.toml}
     * and returns {@code fallback} when the file or a boolean value at that key is absent, or
     * reading fails. Used as the default supplier for newly added options.
     */
    private static boolean seedFromLegacy(String legacyDottedPath, boolean fallback) {
        // Any RuntimeException while locating, opening, loading or reading the file lands in the
        // catch and returns fallback. This keeps a broken or unreadable file from failing the
        // static initializer.
        try {
            // Resolves dalnefen-common.toml inside the Forge config directory.
            Path file = FMLPaths.CONFIGDIR.get().resolve("dalnefen-common.toml");
            // A missing file, as on a first run, or a directory at that path means there is no
            // older value to carry over.
            if (!Files.isRegularFile(file)) {
                return fallback;
            }
            // Opens the file as a separate NightConfig config, apart from the Forge-managed one.
            // try-with-resources closes it after the single read.
            try (CommentedFileConfig raw = CommentedFileConfig.builder(file).sync().build()) {
                raw.load();
                // A String path passed to get is split on dots, so features.enableNautilus reads
                // key enableNautilus inside table features.
                Object value = raw.get(legacyDottedPath);
                // A missing key gives null, and any non-boolean value also fails the instanceof
                // test, so both return fallback.
                return value instanceof Boolean b ? b : fallback;
            }
        } catch (RuntimeException ignored) {
            return fallback;
        }
    }

    /**
     * Private constructor, since the class only carries static values.
     */
    private MCBConfig() {
    }
}
