/*
 * Tests the mod's mob effects on entities set up by an Arena helper near the origin. The cases are
 * death effects that leave cobwebs, slimes and a push, an infested mob releasing silverfish, the
 * nautilus breathing effect holding air supply, freezing that fixes frozen ticks, slows, syncs
 * once and hurts, and the mining fatigue figures. clear resets blocks around the origin, removes
 * slimes there and calls arena.clear after each test.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.ice.freezing.FreezingParticleSync;
import com.dalnefen.ice.freezing.FreezingRegistry;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class EffectsTest {
    /**
     * JUnit makes a new test instance for each test method by default, so each test gets its own
     * Arena.
     */
    private final Arena arena = new Arena();

    @AfterEach
    void clear() {
        // Covers x and z from -3 to 3 and y from 62 to 67, which includes both fill's -2 to 2
        // square and the area checked for cobwebs.
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-3, 62, -3), new BlockPos(3, 67, 3))) {
            Launcher.level.m_7731_(pos.m_7949_(), Blocks.f_50016_.m_49966_(), 3);
        }
        Launcher.level.m_142425_(EntityType.f_20526_, new AABB(-8, 56, -8, 8, 72, 8), slime -> true).forEach(Slime::m_146870_);
        arena.clear();
    }

    private static void fill(int y0, int y1, net.minecraft.world.level.block.Block block) {
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-2, y0, -2), new BlockPos(2, y1, 2))) {
            Launcher.level.m_7731_(pos.m_7949_(), block.m_49966_(), 3);
        }
    }

    @Test
    void aMobKilledWithWeavingOozingAndWindChargedLeavesCobwebsSlimesAndABurst() {
        // A one-block-thick layer at y 63 under the zombies standing at y 64.
        fill(63, 63, Blocks.f_50069_);
        Zombie zombie = arena.zombie(0.5, 64.0, 0.5);
        // Placed two blocks east of the victim so the burst on death can be seen as eastward
        // motion.
        Zombie bystander = arena.zombie(2.5, 64.0, 0.5);
        for (MobEffect effect : new MobEffect[] {ModEffects.WEAVING.get(), ModEffects.OOZING.get(), ModEffects.WIND_CHARGED.get()}) {
            assertTrue(zombie.m_7292_(new MobEffectInstance(effect, 600)));
        }
        zombie.m_217043_().m_188584_(7L);
        // Float.MAX_VALUE damage kills the zombie in one hit, so its death effects fire right
        // away.
        zombie.m_6469_(zombie.m_269291_().m_287172_(), Float.MAX_VALUE);
        int cobwebs = 0;
        // Counts cobwebs in the 3 by 3 by 3 box around the dead zombie; the test accepts 2 or 3.
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-1, 63, -1), new BlockPos(1, 65, 1))) {
            cobwebs += Launcher.level.m_8055_(pos).m_60713_(Blocks.f_50033_) ? 1 : 0;
        }
        assertTrue(cobwebs >= 2 && cobwebs <= 3);
        List<Slime> slimes = Launcher.level.m_142425_(EntityType.f_20526_, new AABB(-2, 62, -2, 3, 67, 3), slime -> true);
        assertEquals(2, slimes.size());
        // A positive x velocity means the bystander at x 2.5 was pushed away from the zombie at x
        // 0.5.
        assertTrue(bystander.m_20184_().f_82479_ > 0.0);
        // A slime from the death must refuse a new oozing effect.
        assertFalse(slimes.get(0).m_7292_(new MobEffectInstance(ModEffects.OOZING.get(), 600)));
    }

    @Test
    void anInfestedMobSometimesReleasesSilverfishWhenHurt() {
        Zombie zombie = arena.zombie(0.5, 64.0, 0.5);
        zombie.m_7292_(new MobEffectInstance(ModEffects.INFESTED.get(), 600));
        AABB around = new AABB(-4, 60, -4, 5, 70, 5);
        // Hurts the zombie up to 200 times and stops as soon as a silverfish appears. Each 0.001
        // hit is small, so even 200 hits total only 0.2 damage. f_19802_ is zeroed before every
        // hit.
        for (int i = 0; i < 200 && Launcher.level.m_142425_(EntityType.f_20523_, around, s -> true).isEmpty(); i++) {
            zombie.f_19802_ = 0;
            zombie.m_6469_(zombie.m_269291_().m_269264_(), 0.001F);
        }
        List<Silverfish> silverfish = Launcher.level.m_142425_(EntityType.f_20523_, around, s -> true);
        // Removed before the assertion so cleanup happens whether or not the check passes.
        silverfish.forEach(Silverfish::m_146870_);
        assertFalse(silverfish.isEmpty());
    }

    @Test
    void breathOfTheNautilusKeepsAPlayerUnderWaterBreathing() {
        fill(64, 65, Blocks.f_49990_);
        ServerPlayer diver = arena.player(ItemStack.f_41583_);
        ServerPlayer nautilus = arena.player(ItemStack.f_41583_);
        nautilus.m_7292_(new MobEffectInstance(ModEffects.BREATH_OF_THE_NAUTILUS.get(), 600));
        Arena.tick(5);
        // After 5 ticks the diver's value drops from 300 to 295, one per tick, while the player
        // with the effect stays at 300.
        assertEquals(295, diver.m_20146_());
        assertEquals(300, nautilus.m_20146_());
    }

    @Test
    void freezingHoldsFrozenTicksSlowsSyncsAndScalesFreezeDamage() {
        Zombie zombie = arena.zombie(0.5, 64.0, 0.5);
        // Read before the effect is applied so the assertion measures only the change this test
        // causes.
        int sent = FreezingParticleSync.SENT_ON_CHANGE.get();
        zombie.m_7292_(new MobEffectInstance(FreezingRegistry.FREEZING.get(), 400));
        Arena.tick(10);
        // Ten ticks under the effect must give exactly 10.
        assertEquals(10, zombie.m_146888_());
        assertTrue(zombie.m_21133_(Attributes.f_22279_) < zombie.m_21172_(Attributes.f_22279_));
        // Exactly one sync is expected over all ten ticks, not one per tick.
        assertEquals(sent + 1, FreezingParticleSync.SENT_ON_CHANGE.get());
        ServerPlayer player = arena.player(ItemStack.f_41583_);
        player.m_7292_(new MobEffectInstance(FreezingRegistry.FREEZING.get(), 400));
        player.m_146917_(player.m_146891_());
        Arena.tick(40);
        // Forty ticks leave the player at 18.5 of 20 health, so 1.5 damage in total.
        assertEquals(20.0F - 1.5F, player.m_21223_());
    }

    @Test
    void miningFatigueThreeAndFourSlowDiggingTenTimesLessThanVanilla() {
        ServerPlayer player = arena.player(ItemStack.f_41583_);
        // Amplifier 2 is level III and amplifier 3 is level IV; the expected values of 0.027 and
        // 0.0081 are checked within 1e-7.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 600, 2, false, true, true));
        assertEquals(0.027F, player.m_36281_(Blocks.f_50069_.m_49966_()), 1e-7F);
        ServerPlayer deeper = arena.player(ItemStack.f_41583_);
        deeper.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 600, 3, false, true, true));
        assertEquals(0.0081F, deeper.m_36281_(Blocks.f_50069_.m_49966_()), 1e-7F);
    }
}
