/*
 * Exercises trades and loot on a booted server: librarian and wandering trader offers, chest loot
 * tables, drops from mobs killed in an Arena, and the enchanted book ids that librarians offer.
 * Random outcomes are checked by repeating a spawn or roll hundreds of times. The assertions then
 * require only that an item shows up at least once, or that a total stays within a range. Tests
 * that change an MCBConfig value set it back in finally, because the config is shared with every
 * other test.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.ice.IceBlocks;
import com.dalnefen.trade.ModernWanderingTrades;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class TradesAndLootTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /**
     * Counts offers whose m_45368_ stack matches item under m_150930_.
     */
    private static long resultsOf(List<MerchantOffer> offers, Item item) {
        return offers.stream().filter(offer -> offer.m_45368_().m_150930_(item)).count();
    }

    /**
     * Creates a fresh villager each call, so every call draws that level's offers anew.
     */
    private static List<MerchantOffer> librarianOffers(int level) {
        Villager librarian = new Villager(EntityType.f_20492_, Launcher.level);
        librarian.setProfession(VillagerProfession.f_35594_, level);
        return librarian.m_6616_();
    }

    @Test
    void masterLibrariansSellCandlesInsteadOfNameTags() {
        List<MerchantOffer> offers = librarianOffers(5);
        // At level 5 the list has exactly two offers: one f_151081_ result, one f_151070_ result
        // and no f_42656_.
        assertEquals(2, offers.size());
        assertEquals(1, resultsOf(offers, Items.f_151081_));
        assertEquals(1, resultsOf(offers, Items.f_151070_));
        assertEquals(0, resultsOf(offers, Items.f_42656_));
    }

    @Test
    void aNewWanderingTraderOffersTheModernPoolsWithIcicleAndIceCrystal() {
        List<MerchantOffer> offers = new WanderingTrader(EntityType.f_20494_, Launcher.level).m_6616_();
        // A single trader's offer count equals the sum of PICKS, and its count of f_42616_ results
        // equals PICKS[0].
        assertEquals(ModernWanderingTrades.PICKS[0], resultsOf(offers, Items.f_42616_));
        assertEquals(Arrays.stream(ModernWanderingTrades.PICKS).sum(), offers.size());
        List<MerchantOffer> many = new ArrayList<>();
        // Offers from 300 traders are pooled, so rarer results such as the icicle and ice crystal
        // are expected to appear at least once.
        for (int i = 0; i < 300; i++) many.addAll(new WanderingTrader(EntityType.f_20494_, Launcher.level).m_6616_());
        assertTrue(resultsOf(many, IceBlocks.ICICLE.get().m_5456_()) > 0);
        assertTrue(resultsOf(many, IceBlocks.ICE_CRYSTAL.get().m_5456_()) > 0);
        assertTrue(resultsOf(many, Items.f_42363_) > 0);
        assertTrue(resultsOf(many, Items.f_41953_) > 0);
    }

    @Test
    void withModernTradesOffAWanderingTraderBuysNothing() {
        // Restored in finally even when an assertion fails.
        MCBConfig.ENABLE_MODERN_WANDERING_TRADES.set(false);
        try {
            List<MerchantOffer> offers = new WanderingTrader(EntityType.f_20494_, Launcher.level).m_6616_();
            assertEquals(0, resultsOf(offers, Items.f_42616_));
            assertTrue(resultsOf(offers, IceBlocks.ICICLE.get().m_5456_()) > 0);
        } finally {
            MCBConfig.ENABLE_MODERN_WANDERING_TRADES.set(true);
        }
    }

    private static LootTable chest(String path) {
        // Resolves path under minecraft:chests/ through the running server.
        return Launcher.server.m_278653_().m_278676_(new ResourceLocation("minecraft", "chests/" + path));
    }

    /**
     * Each roll uses fresh LootParams built with the f_81411_ set. Every stack is added once,
     * whatever its size.
     */
    private static List<Item> roll(LootTable table, int times) {
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            for (ItemStack stack : table.m_287195_(new LootParams.Builder(Launcher.level).m_287235_(LootContextParamSets.f_81411_))) {
                items.add(stack.m_41720_());
            }
        }
        return items;
    }

    @Test
    void spearsReachTheWeaponsmithAndEndCityChests() {
        List<Item> weaponsmith = roll(chest("village/village_weaponsmith"), 300);
        assertTrue(weaponsmith.contains(ModItems.IRON_SPEAR.get()));
        assertTrue(weaponsmith.contains(ModItems.COPPER_SPEAR.get()));
        assertTrue(weaponsmith.contains(Items.f_42383_));
        // End city treasure gets only 20 rolls.
        assertTrue(roll(chest("end_city_treasure"), 20).contains(ModItems.DIAMOND_SPEAR.get()));
    }

    @Test
    void aTableLoadedAgainKeepsItsSpearsOnce() {
        LootTable table = chest("village/village_weaponsmith");
        // Posting a load event again for the already loaded weaponsmith table must leave the event
        // holding the very same table object.
        LootTableLoadEvent again = new LootTableLoadEvent(new ResourceLocation("minecraft", "chests/village/village_weaponsmith"), table);
        MinecraftForge.EVENT_BUS.post(again);
        assertSame(table, again.getTable());
    }

    @Test
    void nautilusArmorTurnsUpInShipwreckSupplyChests() {
        List<Item> items = roll(chest("shipwreck_supply"), 200);
        // Exactly 200 paper stacks must come out of 200 rolls.
        assertEquals(200, items.stream().filter(item -> item == ForgeRegistries.ITEMS.getValue(new ResourceLocation("paper"))).count());
        assertTrue(items.contains(ModItems.COPPER_NAUTILUS_ARMOR.get()));
        assertTrue(items.contains(ModItems.IRON_NAUTILUS_ARMOR.get()));
    }

    /**
     * Spawns one mob per kill at (0.5, 64, 1.5) with 1 health and has the player act on it. It
     * then gathers item entities within 1 block of the mob's box, adding one item per unit of
     * stack size. Each drop is discarded so it cannot be counted again, and 20 ticks pass before
     * each spawn. The arena is cleared in finally.
     */
    private static List<Item> dropsOfKills(EntityType<? extends LivingEntity> type, int kills) {
        Arena arena = new Arena();
        ServerPlayer player = arena.player(ItemStack.f_41583_);
        List<Item> items = new ArrayList<>();
        try {
            for (int i = 0; i < kills; i++) {
                Arena.tick(20);
                LivingEntity mob = arena.add(type.m_20615_(Launcher.level), 0.5, 64.0, 1.5);
                mob.m_21153_(1.0F);
                player.m_5706_(mob);
                for (ItemEntity drop : Launcher.level.m_6443_(ItemEntity.class, mob.m_20191_().m_82400_(1.0), e -> true)) {
                    for (int n = 0; n < drop.m_32055_().m_41613_(); n++) items.add(drop.m_32055_().m_41720_());
                    drop.m_146870_();
                }
            }
        } finally {
            arena.clear();
        }
        return items;
    }

    private static Item item(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
    }

    @Test
    void breezesCamelHusksAndBoggedKilledByAPlayerDropTheirLoot() {
        assertTrue(dropsOfKills(ModEntities.BREEZE.get(), 1).contains(ModItems.BREEZE_ROD.get()));
        List<Item> flesh = dropsOfKills(ModEntities.CAMEL_HUSK.get(), 10);
        // Ten kills give between 1 and 20 items in total, all of them rotten_flesh.
        assertTrue(flesh.size() > 0 && flesh.size() <= 20);
        assertEquals(List.of(item("rotten_flesh")), flesh.stream().distinct().toList());
        List<Item> bogged = dropsOfKills(ModEntities.BOGGED.get(), 10);
        assertTrue(bogged.contains(item("arrow")));
        assertTrue(bogged.contains(item("bone")));
    }

    /**
     * Draws 200 level-1 librarians and collects the id of the first StoredEnchantments entry on
     * each offer's result. The TreeSet keeps each id once.
     */
    private static Set<String> librarianBooks() {
        Set<String> ids = new TreeSet<>();
        for (int i = 0; i < 200; i++) {
            for (MerchantOffer offer : librarianOffers(1)) {
                ids.add(offer.m_45368_().m_41783_().m_128437_("StoredEnchantments", 10).m_128728_(0).m_128461_("id"));
            }
        }
        return ids;
    }

    @Test
    void librariansTradeLungeBooksAndMaceBooksOnlyWhenEnabled() {
        // With mace trades off, only lunge appears. With them on, breach and density appear too.
        assertEquals(Set.of("minecraft:lunge"), librarianBooks());
        MCBConfig.ENABLE_MACE_ENCHANTMENT_TRADES.set(true);
        try {
            assertEquals(Set.of("minecraft:breach", "minecraft:density", "minecraft:lunge"), librarianBooks());
        } finally {
            MCBConfig.ENABLE_MACE_ENCHANTMENT_TRADES.set(false);
        }
    }
}
