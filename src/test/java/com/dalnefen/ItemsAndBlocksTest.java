/*
 * Checks item and block tweaks in the shared level: trident rarity, the copper axe giving way to
 * an offhand item when scraping wax, the decorated pot's storage, saving, drops and loot clearing,
 * the trim data copper armor gives its item model, and zombies spawning with copper armor. Tests
 * that need a block place it at AT and use items on it with hitOn(). clear() resets AT and empties
 * both hands after every test.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.HoneycombItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DecoratedPotBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class ItemsAndBlocksTest {
    /**
     * Single position shared by every block test here; clear() resets it after each one.
     */
    private static final BlockPos AT = new BlockPos(5000, 64, 5000);

    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @AfterEach
    void clear() {
        // Both hands are emptied, since the axe test fills the offhand as well.
        Launcher.level.m_46961_(AT, false);
        Launcher.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        Launcher.player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
    }

    /**
     * A hit on the top face of pos, at a point taken from pos.
     */
    private static BlockHitResult hitOn(BlockPos pos) {
        return new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
    }

    @Test
    void tridentIsEpicAndOtherItemsKeepTheirRarity() {
        // Items.f_42713_ must report EPIC, while Items.f_42616_ keeps COMMON.
        assertEquals(Rarity.EPIC, Items.f_42713_.m_41460_(new ItemStack(Items.f_42713_)));
        assertEquals(Rarity.COMMON, Items.f_42616_.m_41460_(new ItemStack(Items.f_42616_)));
    }

    /**
     * Makes a throwaway wax pair, holds a copper axe in the main hand and offhand in the other,
     * and uses the axe on the waxed block. It reports whether the block became the plain one.
     */
    private static boolean axeScrapesWaxWith(ItemStack offhand) {
        Block waxed = new Block(BlockBehaviour.Properties.m_284310_());
        Block plain = new Block(BlockBehaviour.Properties.m_284310_());
        // Adding plain → waxed to HoneycombItem's shared map makes the new block scrapeable. The
        // finally block removes the entry again, so the throwaway blocks do not stay in the map.
        HoneycombItem.f_150863_.get().put(plain, waxed);
        try {
            ItemStack axe = new ItemStack(ModItems.COPPER_AXE.get());
            Launcher.player.m_21008_(InteractionHand.MAIN_HAND, axe);
            Launcher.player.m_21008_(InteractionHand.OFF_HAND, offhand);
            Launcher.level.m_7731_(AT, waxed.m_49966_(), 3);
            InteractionResult result = Launcher.player.f_8941_.m_7179_(Launcher.player, Launcher.level, axe, InteractionHand.MAIN_HAND, hitOn(AT));
            boolean scraped = Launcher.level.m_8055_(AT).m_60713_(plain);
            // A scrape must come with CONSUME and no scrape with any other result, so the block
            // and the returned result agree.
            assertEquals(scraped, result == InteractionResult.CONSUME);
            return scraped;
        } finally {
            HoneycombItem.f_150863_.get().remove(plain);
        }
    }

    @Test
    void anOffhandShieldOrFoodBeatsTheMainHandAxe() {
        // Both offhand items must stop the scrape. With an empty offhand the axe works, which
        // shows the block itself is scrapeable.
        assertFalse(axeScrapesWaxWith(new ItemStack(Items.f_42740_)));
        assertFalse(axeScrapesWaxWith(new ItemStack(Items.f_42436_)));
        assertTrue(axeScrapesWaxWith(ItemStack.f_41583_));
    }

    @Test
    void aDecoratedPotStoresItemsKeepsThemThroughSaveAndDropsThem() {
        // A new DecoratedPotBlock instance is placed at AT.
        DecoratedPotBlock pot = new DecoratedPotBlock(BlockBehaviour.Properties.m_284310_());
        BlockState state = pot.m_49966_();
        Launcher.level.m_7731_(AT, state, 3);
        ItemStack held = new ItemStack(Items.f_42585_, 3);
        Launcher.player.m_21008_(InteractionHand.MAIN_HAND, held);
        // Two uses with a stack of 3 must each succeed and take one item, leaving 1 in hand and 2
        // in the pot.
        for (int i = 0; i < 2; i++) {
            assertEquals(InteractionResult.SUCCESS, Launcher.player.f_8941_.m_7179_(Launcher.player, Launcher.level, held, InteractionHand.MAIN_HAND, hitOn(AT)));
        }
        assertEquals(1, held.m_41613_());
        // The last wobble recorded through PotWobbleData must be POSITIVE.
        assertEquals(PotWobbleStyle.POSITIVE, ((PotWobbleData) Launcher.level.m_7702_(AT)).nrm$getLastWobbleStyle());
        // The saved tag, loaded into a fresh block entity from the same block, must hold the 2
        // items in slot 0.
        CompoundTag saved = Launcher.level.m_7702_(AT).m_187480_();
        BlockEntity loaded = pot.m_142194_(AT, state);
        loaded.m_142466_(saved);
        assertEquals(2, ((Container) loaded).m_8020_(0).m_41613_());

        // Breaking with drops must yield one item entity within a block of AT, holding both items
        // as one stack of 2.
        Launcher.level.m_46953_(AT, true, Launcher.player);
        List<ItemEntity> drops = Launcher.level.m_6443_(ItemEntity.class, new AABB(AT).m_82400_(1.0), e -> true);
        try {
            assertEquals(1, drops.size());
            assertSame(Items.f_42585_, drops.get(0).m_32055_().m_41720_());
            assertEquals(2, drops.get(0).m_32055_().m_41613_());
        } finally {
            // Drops are removed even when an assert fails, so they do not linger in the shared
            // level.
            drops.forEach(ItemEntity::m_146870_);
        }
    }

    @Test
    void aClearedPotDoesNotRollTheLootItWasStillWaitingFor() {
        // A loot table is set by tag but never rolled. Clearing the pot must leave slot 0 empty
        // rather than filling it from that table.
        Launcher.level.m_7731_(AT, new DecoratedPotBlock(BlockBehaviour.Properties.m_284310_()).m_49966_(), 3);
        Container pot = (Container) Launcher.level.m_7702_(AT);
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("LootTable", "minecraft:blocks/heavy_core");
        ((BlockEntity) pot).m_142466_(tag);
        pot.m_6211_();
        assertTrue(pot.m_8020_(0).m_41619_());
    }

    @Test
    void copperArmorTellsItsModelTheTrimMaterial() {
        // Without a Trim tag the trim_type property reads 0.0; a Trim tag with copper material
        // makes it read 0.5.
        ItemStack helmet = new ItemStack(ModItems.COPPER_HELMET.get());
        ClampedItemPropertyFunction trimType = ItemProperties.m_117829_(ModItems.COPPER_HELMET.get(), new ResourceLocation("trim_type"));
        assertEquals(0.0F, trimType.unclampedCall(helmet, null, Launcher.player, 0));
        CompoundTag trim = new CompoundTag();
        trim.m_128359_("material", "minecraft:copper");
        trim.m_128359_("pattern", "minecraft:coast");
        helmet.m_41784_().m_128365_("Trim", trim);
        assertEquals(0.5F, trimType.unclampedCall(helmet, null, Launcher.player, 0));
    }

    @Test
    void zombiesSpawnWithCopperArmorAmongTheTiers() {
        // Up to 2000 zombies are finalised at hard difficulty, and the loop stops at the first one
        // wearing a copper helmet. If none of the 2000 does, the test fails.
        DifficultyInstance hard = new DifficultyInstance(Difficulty.HARD, 3_600_000L);
        boolean copper = false;
        for (int i = 0; i < 2000 && !copper; i++) {
            Zombie zombie = EntityType.f_20501_.m_20615_(Launcher.level);
            zombie.m_6518_(Launcher.level, hard, MobSpawnType.NATURAL, null, null);
            copper = zombie.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItems.COPPER_HELMET.get());
        }
        assertTrue(copper);
    }
}
