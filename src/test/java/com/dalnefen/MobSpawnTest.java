/*
 * Covers spawning and equipment: zombie horse attributes and spawn placement, piglins and
 * zombified piglins with spears, which mobs pick up spears, husks arriving on camel husks with a
 * parched rider, and piglins moving from a spear charge to a sword hit. Random spawn outcomes are
 * retried in loops of up to 300 piglins or 400 husks until the wanted case turns up. Tests restore
 * the blocks, difficulty and entities they changed in finally blocks.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.entity.CamelHuskEntity;
import com.dalnefen.entity.ParchedEntity;
import com.dalnefen.item.SpearItem;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class MobSpawnTest {
    private static ServerLevel level;

    @BeforeAll
    static void boot() {
        Launcher.boot();
        level = Launcher.level;
    }

    @Test
    void zombieHorseAttributesAndSpawnPlacement() {
        // The zombie horse must have 25 max health, and the breeze must have attribute f_22281_.
        assertEquals(25.0F, EntityType.f_20502_.m_20615_(level).m_21233_());
        assertNotNull(ModEntities.BREEZE.get().m_20615_(level).m_21051_(Attributes.f_22281_));
        BlockPos pos = new BlockPos(400, 64, 400);
        // At (400, 64, 400) the natural spawn check must fail with nothing below, pass once
        // f_50493_ is placed under the position, and fail again on PEACEFUL. The finally block
        // restores NORMAL and removes the block.
        assertFalse(SpawnPlacements.m_217074_(EntityType.f_20502_, level, MobSpawnType.NATURAL, pos, level.m_213780_()));
        level.m_7731_(pos.m_7495_(), Blocks.f_50493_.m_49966_(), 3);
        try {
            assertTrue(SpawnPlacements.m_217074_(EntityType.f_20502_, level, MobSpawnType.NATURAL, pos, level.m_213780_()));
            level.m_7654_().m_129827_(Difficulty.PEACEFUL, true);
            assertFalse(SpawnPlacements.m_217074_(EntityType.f_20502_, level, MobSpawnType.NATURAL, pos, level.m_213780_()));
        } finally {
            level.m_7654_().m_129827_(Difficulty.NORMAL, true);
            level.m_46961_(pos.m_7495_(), false);
        }
    }

    @Test
    void piglinsSpawnWithGoldenSpearsAndZombifiedPiglinsUseThem() {
        boolean spear = false;
        // Finalizes up to 300 fresh piglins and stops at the first one with a golden spear in its
        // main hand; the test fails only if none has one.
        for (int i = 0; i < 300 && !spear; i++) {
            Piglin piglin = EntityType.f_20511_.m_20615_(level);
            piglin.m_6518_(level, level.m_6436_(piglin.m_20183_()), MobSpawnType.NATURAL, null, null);
            spear = piglin.m_21205_().m_41720_() == ModItems.GOLDEN_SPEAR.get();
        }
        assertTrue(spear);
        ZombifiedPiglin zombified = EntityType.f_20531_.m_20615_(level);
        Villager villager = EntityType.f_20492_.m_20615_(level);
        // The zombified piglin holds an iron spear and targets a villager 4 blocks away. After one
        // tick its goals must include a SpearUseGoal and m_6117_ must be true.
        zombified.m_6034_(720, 64, 700);
        villager.m_6034_(724, 64, 700);
        zombified.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.IRON_SPEAR.get()));
        zombified.m_6710_(villager);
        level.m_7967_(zombified);
        level.m_7967_(villager);
        try {
            Launcher.tick();
            assertTrue(zombified.f_21345_.m_25386_().anyMatch(goal -> goal.m_26015_() instanceof SpearUseGoal));
            assertTrue(zombified.m_6117_());
        } finally {
            zombified.m_146870_();
            villager.m_146870_();
        }
    }

    @Test
    void onlySpearUsersPickUpSpears() {
        assertEquals(ModItems.IRON_SPEAR.get(), pickUp(EntityType.f_20501_.m_20615_(level)).m_41720_());
        assertTrue(pickUp(EntityType.f_20481_.m_20615_(level)).m_41619_());
    }

    /**
     * Places the mob and a dropped iron spear at (300, 64, 300) with m_21553_ set, ticks once,
     * removes both and returns the main-hand stack. A zombie must end up holding the spear, and a
     * stray must end with an empty hand.
     */
    private static ItemStack pickUp(Mob mob) {
        mob.m_6034_(300, 64, 300);
        mob.m_21553_(true);
        ItemEntity item = new ItemEntity(level, 300, 64, 300, new ItemStack(ModItems.IRON_SPEAR.get()));
        level.m_7967_(item);
        level.m_7967_(mob);
        Launcher.tick();
        mob.m_146870_();
        item.m_146870_();
        return mob.m_21205_();
    }

    @Test
    void naturalHusksSometimesRideACamelHuskWithAParched() {
        CamelHuskEntity camel = null;
        // Finalizes up to 400 husks at (200, 64, 200) as NATURAL spawns and keeps the first camel
        // husk one of them is riding. That camel must carry two passengers: first a husk holding a
        // SpearItem that also controls it, then a ParchedEntity.
        for (int i = 0; i < 400 && camel == null; i++) {
            Husk husk = EntityType.f_20458_.m_20615_(level);
            husk.m_6034_(200, 64, 200);
            husk.m_6518_(level, level.m_6436_(husk.m_20183_()), MobSpawnType.NATURAL, null, null);
            if (husk.m_20202_() instanceof CamelHuskEntity mount) camel = mount;
        }
        try {
            assertNotNull(camel);
            assertEquals(2, camel.m_20197_().size());
            assertTrue(camel.m_146895_() instanceof Husk husk && husk.m_21205_().m_41720_() instanceof SpearItem);
            assertTrue(camel.m_20197_().get(1) instanceof ParchedEntity);
            assertSame(camel.m_146895_(), camel.m_6688_());
        } finally {
            // Removes only camel husks and parched mobs inside a 20-block box around the spawn
            // point.
            level.m_6443_(Entity.class, new AABB(190, 54, 190, 210, 74, 210), e -> e instanceof CamelHuskEntity || e instanceof ParchedEntity).forEach(Entity::m_146870_);
        }
    }

    @Test
    void piglinsChargeWithSpearsInTheirFightAndStrikeWithSwords() {
        Piglin piglin = EntityType.f_20511_.m_20615_(level);
        Villager villager = EntityType.f_20492_.m_20615_(level);
        piglin.m_6034_(700, 64, 700);
        villager.m_6034_(701, 64, 700);
        level.m_7967_(piglin);
        level.m_7967_(villager);
        try {
            // The spear is given after spawning and the villager is put in memory f_26372_. After
            // two ticks m_6117_ must be true while the villager is still at 20 health. After
            // switching to f_42430_, one tick must end that use and damage the villager.
            piglin.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.GOLDEN_SPEAR.get()));
            piglin.m_6274_().m_21879_(MemoryModuleType.f_26372_, villager);
            Launcher.tick();
            Launcher.tick();
            assertTrue(piglin.m_6117_());
            assertEquals(20.0F, villager.m_21223_());
            piglin.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42430_));
            Launcher.tick();
            assertFalse(piglin.m_6117_());
            assertTrue(villager.m_21223_() < 20.0F);
        } finally {
            piglin.m_146870_();
            villager.m_146870_();
        }
    }
}
