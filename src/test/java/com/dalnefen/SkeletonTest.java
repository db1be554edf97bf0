/*
 * Tests the bogged and parched skeletons in the shared server level. A helper spawns a skeleton
 * with a villager target six blocks away and ticks until the target carries a given effect. One
 * test checks that shearing a bogged twice drops two items, counts only once, and keeps its
 * sheared state through a reload. The other checks the parched arrow effect and compares its
 * burning in daylight with a stray. Entities are removed in finally blocks or before the asserts
 * so they do not leak into other tests.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.entity.BoggedEntity;
import com.dalnefen.entity.ParchedEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class SkeletonTest {
    private static ServerLevel level;

    @BeforeAll
    static void boot() {
        Launcher.boot();
        level = Launcher.level;
    }

    /**
     * Places the skeleton at (600, 64, 600) and the villager 6 blocks along z. It finalizes the
     * spawn with NATURAL before adding either to the level and makes the villager the skeleton's
     * target. Returns whether the effect appears within 20 ticks and removes both entities
     * whatever the outcome.
     */
    private static boolean arrowCarries(EntityType<? extends AbstractSkeleton> type, MobEffect effect) {
        AbstractSkeleton skeleton = type.m_20615_(level);
        Villager target = EntityType.f_20492_.m_20615_(level);
        skeleton.m_6034_(600, 64, 600);
        target.m_6034_(600, 64, 606);
        skeleton.m_6518_(level, level.m_6436_(skeleton.m_20183_()), MobSpawnType.NATURAL, null, null);
        skeleton.m_6710_(target);
        level.m_7967_(skeleton);
        level.m_7967_(target);
        try {
            for (int i = 0; i < 20 && !target.m_21023_(effect); i++) Launcher.tick();
            return target.m_21023_(effect);
        } finally {
            skeleton.m_146870_();
            target.m_146870_();
        }
    }

    @Test
    void boggedIsShearedOnceForTwoMushroomsEvenAfterReloadingAndShootsPoison() {
        BoggedEntity bogged = ModEntities.BOGGED.get().m_20615_(level);
        bogged.m_6034_(610, 64, 610);
        level.m_7967_(bogged);
        Launcher.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42574_));
        try {
            // Two interactions with the same held item; the asserts below expect one shearing that
            // yields two drops within 4 blocks, not a second shearing.
            Launcher.player.m_36157_(bogged, InteractionHand.MAIN_HAND);
            Launcher.player.m_36157_(bogged, InteractionHand.MAIN_HAND);
            assertTrue(bogged.isSheared());
            assertEquals(2, level.m_6443_(ItemEntity.class, new AABB(bogged.m_20183_()).m_82400_(4), e -> true).size());
            // A fresh entity loaded from the sheared one's save data must also refuse a further
            // shearing, so the state survives the reload.
            BoggedEntity loaded = ModEntities.BOGGED.get().m_20615_(level);
            loaded.m_20258_(bogged.m_20240_(new CompoundTag()));
            assertFalse(loaded.m_6220_());
        } finally {
            Launcher.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            bogged.m_146870_();
            // Drops in the same box are removed so the later arrow test starts without them.
            level.m_6443_(ItemEntity.class, new AABB(bogged.m_20183_()).m_82400_(4), e -> true).forEach(ItemEntity::m_146870_);
        }
        assertTrue(arrowCarries(ModEntities.BOGGED.get(), MobEffects.f_19614_));
    }

    @Test
    void parchedShootsWeaknessAndNeverBurnsInSunlight() {
        assertTrue(arrowCarries(ModEntities.PARCHED.get(), MobEffects.f_19613_));
        ParchedEntity parched = ModEntities.PARCHED.get().m_20615_(level);
        AbstractSkeleton stray = EntityType.f_20481_.m_20615_(level);
        for (AbstractSkeleton skeleton : new AbstractSkeleton[] { parched, stray }) {
            skeleton.m_6034_(620, 64, 620);
            level.m_7967_(skeleton);
        }
        // The day time is set to 6000 and one tick runs. Both mobs are removed before the asserts,
        // so a failing assert still leaves the level clean.
        level.m_8615_(6000);
        Launcher.tick();
        parched.m_146870_();
        stray.m_146870_();
        assertFalse(parched.m_6060_());
        assertTrue(stray.m_6060_());
    }
}
