/*
 * Integration tests that drive spear behaviour through a live server level. They cover movement
 * sampling from move packets and from teleports, swing length in either hand, a charging stab
 * against a zombie, a zombie that holds a spear, and a jab with the LUNGE enchantment. Most tests
 * use one Arena per test instance and clear it after each test. The teleport test works on the
 * shared Launcher.player instead and puts it back where it started. Tests advance the world with
 * Launcher.tick or Arena.tick and then read state, so the number of ticks between a step and its
 * assertion is part of what is checked.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.item.SpearItem;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class SpearCombatTest {
    /**
     * JUnit creates one instance per test method by default, so each test gets its own Arena.
     */
    private final Arena arena = new Arena();

    @AfterEach
    void clear() {
        arena.clear();
    }

    @Test
    void aPlayersMovePacketIsSampledAsItsMovement() {
        ServerPlayer player = arena.player(ItemStack.f_41583_);
        Arena.move(player, 0.0, 0.0, 0.5, true);
        // Right after the move, the sampled z movement equals the 0.5 just sent. After two ticks
        // with no further move it reads 0.0, so the sample does not carry over.
        assertEquals(0.5, SpearKnownMovement.knownMovement(player).f_82481_, 1e-9);
        Arena.tick(2);
        assertEquals(0.0, SpearKnownMovement.knownMovement(player).f_82481_, 1e-9);
    }

    @Test
    void aTeleportedPlayerIsSampledAsStandingStill() {
        // The start position is saved so the shared Launcher.player can be put back at the end,
        // because other test classes use the same player.
        Vec3 before = Launcher.player.m_20182_();
        Launcher.command("tp 10 64 10");
        Launcher.tick();
        Launcher.command("tp 13 64 10");
        Launcher.tick();
        // Two teleports three blocks apart, each followed by a tick, must sample as zero movement
        // rather than as a 3-block jump.
        assertEquals(Vec3.f_82478_, SpearKnownMovement.tickSample(Launcher.player));
        Launcher.player.m_6034_(before.f_82479_, before.f_82480_, before.f_82481_);
    }

    /**
     * Counts ticks while f_20911_ stays true, capped at 100. A swing that never ends returns 100
     * and fails the assertion instead of looping forever.
     */
    private static int swingTicks(ServerPlayer player, InteractionHand hand) {
        player.m_6674_(hand);
        int ticks = 0;
        while (player.f_20911_ && ticks < 100) {
            Launcher.tick();
            ticks++;
        }
        return ticks;
    }

    @Test
    void aHeldSpearSwingsForItsStabDurationInEitherHand() {
        SpearItem spear = (SpearItem) ModItems.IRON_SPEAR.get();
        ServerPlayer player = arena.player(new ItemStack(spear));
        // Both hands must give stabDurationTicks + 1. The main hand is emptied before the off hand
        // takes the spear, so only one hand holds it at a time.
        assertEquals(spear.stabDurationTicks + 1, swingTicks(player, InteractionHand.MAIN_HAND));
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(spear));
        assertEquals(spear.stabDurationTicks + 1, swingTicks(player, InteractionHand.OFF_HAND));
    }

    @Test
    void aChargingPlayerStabsAndPushesTheMobInFront() {
        ItemStack spear = new ItemStack(ModItems.IRON_SPEAR.get());
        ServerPlayer player = arena.player(spear);
        Zombie zombie = arena.zombie(0.5, 64.0, 10.0);
        Launcher.tick();
        player.f_8941_.useItem(player, Launcher.level, spear, InteractionHand.MAIN_HAND);
        // Sends a 0.5 z move and ticks, up to 20 times, stopping as soon as the zombie at z 10
        // loses any health.
        for (int i = 0; i < 20 && zombie.m_21223_() == zombie.m_21233_(); i++) {
            Arena.move(player, 0.0, 0.0, 0.5, true);
            Launcher.tick();
        }
        assertTrue(player.m_6117_());
        // Health lost must be 10, written as 1 + 9, within a tolerance of 1. A positive z velocity
        // on the zombie shows it was pushed along the charge.
        assertEquals(1.0F + 9.0F, zombie.m_21233_() - zombie.m_21223_(), 1.0F);
        assertTrue(zombie.m_20184_().f_82481_ > 0.0);
        // The single stab must leave the spear's m_41773_ at 1.
        assertEquals(1, spear.m_41773_());
    }

    @Test
    void aZombieHoldingASpearChargesItsTarget() {
        ServerPlayer player = arena.player(ItemStack.f_41583_);
        Zombie zombie = arena.zombie(0.5, 64.0, 6.0);
        zombie.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_SPEAR.get()));
        zombie.m_6710_(player);
        Launcher.tick();
        assertTrue(zombie.m_6117_());
    }

    @Test
    void aLungingJabPushesThePlayerAlongItsLookAndCostsHunger() {
        ItemStack spear = new ItemStack(ModItems.IRON_SPEAR.get());
        spear.m_41663_(ModEnchantments.LUNGE.get(), 2);
        ServerPlayer player = arena.player(spear);
        // Twenty ticks pass first. Exhaustion is read just before the jab so that only the jab's
        // own cost is measured.
        Arena.tick(20);
        float exhaustion = player.m_36324_().m_150380_();
        SpearCombatEvents.performJab(player, 1);
        // With LUNGE at level 2, performJab must set z velocity to 0.916 and add exactly 8.0
        // exhaustion.
        assertEquals(0.916, player.m_20184_().f_82481_, 1e-6);
        assertEquals(8.0F, player.m_36324_().m_150380_() - exhaustion, 1e-6F);
        assertEquals(1, spear.m_41773_());
    }
}
