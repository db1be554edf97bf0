package com.dalnefen;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.HoneycombItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Wax, wax-off and scrape conversions for Copper Age Backport's copper blocks. The chiseled copper family is
 * resolved once into fixed tables; other tagged blocks are converted by deriving the target from the registry
 * path ({@code waxed_} and oxidation prefixes).
 */
public final class CopperAgeBackportCopperOps {

    /**
     * Blocks under the minecraft namespace count as Copper Age Backport's only if their class name
     * starts with this, so another mod's block at the same id is never converted here.
     */
    private static final String CAB_PACKAGE = "com.github.smallinger.copperagebackport.";

    /** Chiseled copper stages, least to most oxidized. */
    private static final List<String> CHISELED_STAGES = List.of(
            "chiseled_copper",
            "exposed_chiseled_copper",
            "weathered_chiseled_copper",
            "oxidized_chiseled_copper"
    );

    /**
     * Derived conversions add or strip this prefix on the registry path, e.g. ns:waxed_exposed_x
     * <-> ns:exposed_x, keeping the namespace.
     */
    private static final String WAXED_PREFIX = "waxed_";

    /** Oxidation prefixes from most to least oxidized. */
    private static final List<String> OXIDATION_PREFIXES = List.of("oxidized_", "weathered_", "exposed_");

    /**
     * A block must carry one of these two tags before any path-derived conversion touches it.
     * Chiseled copper is the one family handled without them.
     */
    public static final TagKey<Block> WAXED_TAG =
            BlockTags.create(new ResourceLocation(MCB.MODID, "copper_age_backport_waxed"));
    public static final TagKey<Block> UNWAXED_TAG =
            BlockTags.create(new ResourceLocation(MCB.MODID, "copper_age_backport_unwaxed"));

    private CopperAgeBackportCopperOps() {}

    /**
     * Conversion tables for Copper Age Backport's chiseled copper, built lazily on first use.
     */
    private static final class Tables {

        /** Waxed chiseled copper -> its unwaxed form, where vanilla's wax-off map has no entry. */
        static final Map<Block, Block> WAX_OFF;

        /** Unwaxed chiseled copper -> its waxed form, where vanilla's wax-on map has no entry. */
        static final Map<Block, Block> WAX_ON;

        /** Unwaxed chiseled copper -> the previous, less oxidized stage. */
        static final Map<Block, Block> SCRAPE;

        /** All chiseled copper blocks of Copper Age Backport, waxed and unwaxed. */
        static final Set<Block> CHISELED;

        static {
            // Runs once, on first access to Tables. A block not registered at that moment is left
            // out for good, so nothing may touch Tables before block registration ends.
            // ImmutableMap builders throw on duplicate keys, and each stage adds distinct keys.
            ImmutableMap.Builder<Block, Block> waxOff = ImmutableMap.builder();
            ImmutableMap.Builder<Block, Block> waxOn = ImmutableMap.builder();
            ImmutableMap.Builder<Block, Block> scrape = ImmutableMap.builder();
            ImmutableSet.Builder<Block> family = ImmutableSet.builder();

            // The index is kept so a stage can look up the stage before it for scraping.
            for (int i = 0; i < CHISELED_STAGES.size(); i++) {
                Block unwaxed = cabBlock(CHISELED_STAGES.get(i));
                Block waxed = cabBlock(WAXED_PREFIX + CHISELED_STAGES.get(i));

                // Family membership needs only the block itself. A stage missing its waxed or
                // unwaxed twin still counts as chiseled.
                if (unwaxed != null) family.add(unwaxed);
                if (waxed != null) family.add(waxed);

                // Only add entries vanilla's honeycomb maps don't already cover.
                if (unwaxed != null && waxed != null) {
                    // Vanilla's own entry stays authoritative. This table only fills gaps, so
                    // vanilla's mapping is never overridden.
                    if (!HoneycombItem.f_150864_.get().containsKey(waxed)) {
                        waxOff.put(waxed, unwaxed);
                    }
                    if (!HoneycombItem.f_150863_.get().containsKey(unwaxed)) {
                        waxOn.put(unwaxed, waxed);
                    }
                }

                // Scrape steps down the oxidation ladder; the first stage has nowhere left to go.
                if (i > 0 && unwaxed != null) {
                    Block previous = cabBlock(CHISELED_STAGES.get(i - 1));
                    // Added only when vanilla's weathering lookup has nothing for the block, e.g.
                    // exposed_chiseled_copper -> chiseled_copper. If the previous stage is
                    // missing, that step is dropped rather than skipped over.
                    if (previous != null && WeatheringCopper.m_154890_(unwaxed).isEmpty()) {
                        scrape.put(unwaxed, previous);
                    }
                }
            }

            // Sizes may be zero when Copper Age Backport registers none of these paths; lookups
            // then simply miss.
            WAX_OFF = waxOff.build();
            WAX_ON = waxOn.build();
            SCRAPE = scrape.build();
            CHISELED = family.build();

            MCB.LOGGER.info("Copper Age Backport compat: {} wax-off, {} wax-on and {} scrape conversions bridged to the item path",
                    WAX_OFF.size(), WAX_ON.size(), SCRAPE.size());
        }

        /** The block registered under {@code minecraft:path}, only if its class belongs to Copper Age Backport. */
        private static Block cabBlock(String path) {
            // Copper Age Backport registers these under the minecraft namespace, not this mod's
            // id.
            ResourceLocation id = new ResourceLocation("minecraft", path);
            // containsKey comes first because getValue falls back to the registry's default block
            // for unknown ids, which is also rejected below.
            if (!ForgeRegistries.BLOCKS.containsKey(id)) return null;
            Block block = ForgeRegistries.BLOCKS.getValue(id);
            if (block == null || block == Blocks.f_50016_) return null;
            return block.getClass().getName().startsWith(CAB_PACKAGE) ? block : null;
        }
    }

    /** Doors, trapdoors, buttons and chests, whose right-click does something of its own. */
    public static boolean keepsItsOwnRightClick(BlockState state) {
        Block block = state.m_60734_();
        return block instanceof DoorBlock || block instanceof TrapDoorBlock
                || block instanceof ButtonBlock || block instanceof ChestBlock;
    }

    /** Whether Copper Age Backport performs the conversion of this block itself. */
    public static boolean cabOwnsConversion(BlockState state) {
        // When this is true, the public *Result methods return null and Copper Age Backport does
        // the conversion itself.
        return keepsItsOwnRightClick(state) || isStatue(state);
    }

    /** Copper golem statues are recognised by registry-path suffix. */
    private static final String STATUE_SUFFIX = "copper_golem_statue";

    /**
     * The suffix match covers every waxed and oxidized statue variant, e.g.
     * waxed_exposed_copper_golem_statue.
     */
    private static boolean isStatue(BlockState state) {
        var id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        return id != null && id.m_135815_().endsWith(STATUE_SUFFIX);
    }

    /** Only the unoxidized, unwaxed statue, matched by its exact path. */
    private static boolean isBareStatue(BlockState state) {
        var id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        // Exact match, so any prefixed variant fails and only the bare statue can be revived.
        return id != null && id.m_135815_().equals(STATUE_SUFFIX);
    }

    public enum AxeAction { NONE, WAX_OFF, SCRAPE, REVIVE_STATUE }

    /** How a click on a Copper Age Backport copper block is handled. */
    public enum Kind { NOT_CAB, ITEM_PATH, INTERACTIVE, STATUE, CAB_USE }

    /** The axe action a click would perform on this state. */
    public static AxeAction axeAction(BlockState state) {
        // Wax-off is tested first, so a block that could both lose wax and be scraped reports
        // WAX_OFF. Revive applies only when neither conversion exists.
        if (!CopperAgeBackportCompat.LOADED) return AxeAction.NONE;
        if (cabWaxOffResult(state) != null) return AxeAction.WAX_OFF;
        if (cabScrapeResult(state) != null) return AxeAction.SCRAPE;
        if (isBareStatue(state)) return AxeAction.REVIVE_STATUE;
        return AxeAction.NONE;
    }

    public static Kind kind(BlockState state) {
        if (!CopperAgeBackportCompat.LOADED) return Kind.NOT_CAB;
        // Checked before the tags, so chiseled blocks are ITEM_PATH even if untagged.
        if (isChiseledFamily(state.m_60734_())) return Kind.ITEM_PATH;
        if (!state.m_204336_(CopperAgeBackportCopperOps.WAXED_TAG)
                && !state.m_204336_(CopperAgeBackportCopperOps.UNWAXED_TAG)) return Kind.NOT_CAB;
        // Statue wins over the interactive check, so a statue is never INTERACTIVE.
        if (isStatue(state)) return Kind.STATUE;
        return keepsItsOwnRightClick(state) ? Kind.INTERACTIVE : Kind.CAB_USE;
    }

    public static boolean isAxe(ItemStack stack) {
        // An empty stack never counts. Any item able to do either axe action qualifies, not just
        // axes.
        return !stack.m_41619_()
                && (stack.canPerformAction(ToolActions.AXE_WAX_OFF) || stack.canPerformAction(ToolActions.AXE_SCRAPE));
    }

    /** Whether an axe used on this state performs a conversion that should take precedence. */
    public static boolean shieldStopsAxe(BlockState state) {
        AxeAction action = axeAction(state);
        return switch (kind(state)) {
            case ITEM_PATH, CAB_USE -> action != AxeAction.NONE;
            // Reviving a statue is not shielded; only real wax-off or scrape is.
            case STATUE -> action == AxeAction.WAX_OFF || action == AxeAction.SCRAPE;
            case INTERACTIVE, NOT_CAB -> false;
        };
    }

    /** Whether a sneaking axe click on this state is left to Copper Age Backport. */
    public static boolean handToCabOnSneak(BlockState state) {
        AxeAction action = axeAction(state);
        return switch (kind(state)) {
            case STATUE -> action == AxeAction.WAX_OFF || action == AxeAction.SCRAPE;
            case INTERACTIVE -> action != AxeAction.NONE;
            default -> false;
        };
    }

    /** Whether {@code block} is one of Copper Age Backport's chiseled copper blocks. */
    public static boolean isChiseledFamily(Block block) {
        // LOADED short-circuits first, so Tables is never initialised when Copper Age Backport is
        // absent.
        return CopperAgeBackportCompat.LOADED && Tables.CHISELED.contains(block);
    }

    /** The wax-off result, or {@code null} when Copper Age Backport handles this block itself. */
    public static BlockState waxOffResult(BlockState state) {
        return cabOwnsConversion(state) ? null : cabWaxOffResult(state);
    }

    public static BlockState scrapeResult(BlockState state) {
        return cabOwnsConversion(state) ? null : cabScrapeResult(state);
    }

    public static BlockState waxOnResult(BlockState state) {
        return cabOwnsConversion(state) ? null : cabWaxOnResult(state);
    }

    /** The wax-off result regardless of who performs the conversion, or {@code null}. */
    public static BlockState cabWaxOffResult(BlockState state) {
        return convert(Tables.WAX_OFF, derivedWaxOff(state), state);
    }

    public static BlockState cabScrapeResult(BlockState state) {
        return convert(Tables.SCRAPE, derivedScrape(state), state);
    }

    public static BlockState cabWaxOnResult(BlockState state) {
        return convert(Tables.WAX_ON, derivedWaxOn(state), state);
    }

    public static boolean cabConvertsOnSneak(BlockState state, ItemStack stack) {
        return isAxe(stack) && handToCabOnSneak(state);
    }

    /** Table entry if present, otherwise the derived block, with the state's properties copied over. */
    private static BlockState convert(Map<Block, Block> table, Block derived, BlockState state) {
        if (!CopperAgeBackportCompat.LOADED) return null;
        // A table entry wins over the derived block. With neither, the result is null.
        Block target = table.getOrDefault(state.m_60734_(), derived);
        return target == null ? null : target.m_152465_(state);
    }

    private static Block derivedWaxOff(BlockState state) {
        // Skipped when vanilla's wax-off map already covers the block, so vanilla handles it.
        if (!state.m_204336_(WAXED_TAG) || HoneycombItem.f_150864_.get().containsKey(state.m_60734_())) return null;
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        if (id == null || !id.m_135815_().startsWith(WAXED_PREFIX)) return null;
        return registered(new ResourceLocation(id.m_135827_(), id.m_135815_().substring(WAXED_PREFIX.length())));
    }

    private static Block derivedWaxOn(BlockState state) {
        if (!state.m_204336_(UNWAXED_TAG) || HoneycombItem.f_150863_.get().containsKey(state.m_60734_())) return null;
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        // An already waxed path is rejected so the prefix is never doubled.
        if (id == null || id.m_135815_().startsWith(WAXED_PREFIX)) return null;
        return registered(new ResourceLocation(id.m_135827_(), WAXED_PREFIX + id.m_135815_()));
    }

    private static Block derivedScrape(BlockState state) {
        if (!state.m_204336_(UNWAXED_TAG) || WeatheringCopper.m_154890_(state.m_60734_()).isPresent()) return null;
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        if (id == null || id.m_135815_().startsWith(WAXED_PREFIX)) return null;

        // Each match steps back one stage: oxidized_x -> weathered_x, weathered_x -> exposed_x,
        // exposed_x -> x. A path with no oxidation prefix yields null.
        for (int i = 0; i < OXIDATION_PREFIXES.size(); i++) {
            String prefix = OXIDATION_PREFIXES.get(i);
            if (!id.m_135815_().startsWith(prefix)) continue;
            String base = id.m_135815_().substring(prefix.length());
            String less = (i + 1 < OXIDATION_PREFIXES.size())
                    ? OXIDATION_PREFIXES.get(i + 1) + base
                    : base;
            // If the less oxidized id isn't registered, the result is null; it never falls further
            // down the ladder.
            return registered(new ResourceLocation(id.m_135827_(), less));
        }
        return null;
    }

    private static Block registered(ResourceLocation id) {
        if (!ForgeRegistries.BLOCKS.containsKey(id)) return null;
        Block block = ForgeRegistries.BLOCKS.getValue(id);
        return block == null || block == Blocks.f_50016_ ? null : block;
    }

    /** Whether the item path converts this chiseled copper block with the given stack. */
    public static boolean itemPathOwns(BlockState state, ItemStack stack) {
        if (!CopperAgeBackportCompat.LOADED || stack.m_41619_() || !isChiseledFamily(state.m_60734_())) {
            return false;
        }
        // With the wax item, only wax-on counts; axe conversions are not considered.
        if (stack.m_150930_(Items.f_42784_)) {
            return waxOnResult(state) != null;
        }
        return toolResult(state, ToolActions.AXE_SCRAPE, stack) != null
                || toolResult(state, ToolActions.AXE_WAX_OFF, stack) != null;
    }

    /** The result of {@code action} on {@code state}, or {@code null} if the stack can't perform it or nothing changes. */
    public static BlockState toolResult(BlockState state, ToolAction action, ItemStack stack) {
        if (!stack.canPerformAction(action)) return null;
        if (ToolActions.AXE_SCRAPE.equals(action)) return scrapeResult(state);
        if (ToolActions.AXE_WAX_OFF.equals(action)) return waxOffResult(state);
        return null;
    }

    /** Whether a {@code waxed_} block has a registered block under the same path without the prefix. */
    public static boolean hasUnwaxedCounterpart(Block block) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        // Checks only that the id is registered, unlike registered(), which also rejects the
        // default block.
        if (id == null || !id.m_135815_().startsWith(WAXED_PREFIX)) return false;
        return ForgeRegistries.BLOCKS.containsKey(
                new ResourceLocation(id.m_135827_(), id.m_135815_().substring(WAXED_PREFIX.length())));
    }

    public static boolean cabAxeConversionPossible(BlockState state, ItemStack stack) {
        return isAxe(stack) && shieldStopsAxe(state);
    }
}
