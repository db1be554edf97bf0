/*
 * Runs server and client together through Launcher and checks what reaches the client: server
 * rules, the spear attack charge after a rejected jab, and the freezing state on players and other
 * entities. Each test changes server-side state, advances ticks, then reads the client copy from
 * Minecraft. The finally blocks restore config and held items because the booted world is shared
 * between tests.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.dalnefen.ice.client.FreezingParticle;
import com.dalnefen.ice.freezing.FreezingParticleState;
import com.dalnefen.ice.freezing.FreezingRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class ClientSyncTest {
    private static final Minecraft MC = Minecraft.m_91087_();

    @BeforeAll
    static void boot() {
        Launcher.boot();
        Launcher.tick();
    }

    @Test
    void serverRulesReachTheClientOnLoginAndChangeAndClearOnLogout() {
        boolean configured = MCBConfig.ENABLE_DECORATED_POT_STORAGE.get();
        try {
            MCBConfig.ENABLE_DECORATED_POT_STORAGE.set(!configured);
            // Setting the config alone leaves the client on the old value; only the following tick
            // brings the new one.
            assertEquals(configured, ServerRules.decoratedPotStorage(MC.f_91073_));
            Launcher.tick();
            assertEquals(!configured, ServerRules.decoratedPotStorage(MC.f_91073_));

            MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
            // Posting the logout event by hand must clear the client's stored server value to
            // null.
            assertNull(ServerRules.clientServerValue(ServerRules.DECORATED_POT_STORAGE));

            MCBConfig.ENABLE_DECORATED_POT_STORAGE.set(configured);
            // With the config already back and unchanged, re-posting login must send the value
            // again. This shows that login triggers a sync by itself.
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(Launcher.player));
            Launcher.tick();
            assertEquals(configured, ServerRules.clientServerValue(ServerRules.DECORATED_POT_STORAGE));
        } finally {
            MCBConfig.ENABLE_DECORATED_POT_STORAGE.set(configured);
            Launcher.tick();
        }
    }

    @Test
    void aSpearJabRejectedByTheServerGivesTheClientItsChargeBack() {
        LocalPlayer local = MC.f_91074_;
        local.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_SPEAR.get()));
        try {
            settle();
            clickAttack();
            Launcher.tick();
            // Only the client holds the spear here, so the server rejects the jab and the client's
            // attack strength must return to 1.0.
            assertEquals(1.0F, local.m_36403_(0.0F));

            Launcher.player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_SPEAR.get()));
            settle();
            clickAttack();
            Launcher.tick();
            // Once the server player also holds the spear, the charge stays below 1.0. This shows
            // the first check is not just a charge that never dropped.
            assertTrue(local.m_36403_(0.0F) < 1.0F);
        } finally {
            local.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            Launcher.player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        }
    }

    @Test
    void freezingOnThePlayerReachesTheClientAndClearsWhenItEnds() {
        Launcher.player.m_7292_(new MobEffectInstance(FreezingRegistry.FREEZING.get(), 5));
        Launcher.tick();
        // The effect lasts 5 ticks, so it is present after one tick and must be gone after
        // settle()'s 40.
        assertNotNull(FreezingParticleState.client(MC.f_91074_));
        settle();
        assertNull(FreezingParticleState.client(MC.f_91074_));
    }

    @Test
    void aFreezingZombieShowsFreezingParticlesOnItsClientCopyUntilItIsRemoved() {
        List<Particle> shown = MC.f_91061_.particles();
        Zombie zombie = EntityType.f_20501_.m_20615_(Launcher.level);
        zombie.m_6034_(40.5, 64.0, 40.5);
        try {
            Launcher.level.m_7967_(zombie);
            zombie.m_7292_(new MobEffectInstance(FreezingRegistry.FREEZING.get(), 400));
            Launcher.tick();
            // The client copy is found in MC.f_91073_ by the server entity's m_19879_ value.
            assertNotNull(FreezingParticleState.client(MC.f_91073_.m_6815_(zombie.m_19879_())));
            // Clearing the live particle list before each settle isolates that window. A
            // FreezingParticle must appear while the zombie lives, and none after removal, even
            // though 1 + 40 ticks is far short of the 400-tick effect.
            shown.clear();
            settle();
            assertTrue(shown.stream().anyMatch(FreezingParticle.class::isInstance));
            zombie.m_146870_();
            shown.clear();
            settle();
            assertFalse(shown.stream().anyMatch(FreezingParticle.class::isInstance));
        } finally {
            zombie.m_146870_();
            Launcher.tick();
        }
    }

    private static void settle() {
        // 40 ticks outlasts the 5-tick freezing in the player test, which depends on it.
        for (int i = 0; i < 40; i++) {
            Launcher.tick();
        }
    }

    private static void clickAttack() {
        // The attack key is held for exactly one tick and then released, so a single click reaches
        // the game.
        MC.f_91066_.f_92096_.m_7249_(true);
        Launcher.tick();
        MC.f_91066_.f_92096_.m_7249_(false);
    }
}
