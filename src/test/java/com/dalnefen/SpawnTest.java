/*
 * Tests the mod's spawn handling by posting Forge FinalizeSpawn events for mobs at (4000.5, 64,
 * 4000.5) on the event bus. A natural zombie horse must get a zombie rider holding an iron spear,
 * and command spawns or a disabled config option must give no rider. A disabled mob's natural,
 * spawner and structure spawns must be cancelled, while command spawns and other mobs are left
 * alone. Config values changed by a test are remembered in a map and written back after it.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class SpawnTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /**
     * Original values of the options a test turned off. A new map exists for each test, since
     * JUnit creates a new instance per test method.
     */
    private final Map<ForgeConfigSpec.BooleanValue, Boolean> saved = new HashMap<>();

    private void disable(ForgeConfigSpec.BooleanValue value) {
        // putIfAbsent keeps the first value seen, so turning the same option off twice still
        // restores the original.
        saved.putIfAbsent(value, value.get());
        value.set(false);
    }

    @AfterEach
    void restoreConfig() {
        saved.forEach(ForgeConfigSpec.BooleanValue::set);
    }

    /** What the game's spawners post before a mob joins the level. */
    private static MobSpawnEvent.FinalizeSpawn finalizeSpawn(Mob mob, MobSpawnType type) {
        // The mob and the event use the same position, and the difficulty is taken at that spot.
        mob.m_7678_(4000.5, 64, 4000.5, 0.0F, 0.0F);
        MobSpawnEvent.FinalizeSpawn event = new MobSpawnEvent.FinalizeSpawn(mob, Launcher.level, 4000.5, 64, 4000.5,
                Launcher.level.m_6436_(mob.m_20183_()), type);
        // Posting runs the handlers before returning, so the caller can read the result and the
        // cancel flag straight away.
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    @Test
    void naturalZombieHorseGetsASpearZombieRider() {
        ZombieHorse horse = EntityType.f_20502_.m_20615_(Launcher.level);
        finalizeSpawn(horse, MobSpawnType.NATURAL);
        // The first passenger must be of type f_20501_, hold IRON_SPEAR in its main hand, and
        // stand at the horse's x of 4000.5.
        Mob rider = (Mob) horse.m_20197_().get(0);
        assertSame(EntityType.f_20501_, rider.m_6095_());
        assertSame(ModItems.IRON_SPEAR.get(), rider.m_21205_().m_41720_());
        assertEquals(4000.5, rider.m_20185_());

        ZombieHorse summoned = EntityType.f_20502_.m_20615_(Launcher.level);
        // The command spawn happens while the option is still on, so its empty passenger list
        // shows that only natural spawns get a rider.
        finalizeSpawn(summoned, MobSpawnType.COMMAND);
        disable(MCBConfig.ENABLE_ZOMBIE_HORSE_JOCKEY);
        ZombieHorse optedOut = EntityType.f_20502_.m_20615_(Launcher.level);
        finalizeSpawn(optedOut, MobSpawnType.NATURAL);
        assertTrue(summoned.m_20197_().isEmpty());
        assertTrue(optedOut.m_20197_().isEmpty());
    }

    @Test
    void disabledMobsAreCancelledFromNaturalSpawnsButNotFromCommands() {
        disable(MCBConfig.ENABLE_BREEZE);
        assertTrue(finalizeSpawn(ModEntities.BREEZE.get().m_20615_(Launcher.level), MobSpawnType.NATURAL).isSpawnCancelled());
        assertFalse(finalizeSpawn(ModEntities.BREEZE.get().m_20615_(Launcher.level), MobSpawnType.COMMAND).isSpawnCancelled());
    }

    @Test
    void eachGateStopsOnlyItsOwnMobFromSpawnersAndStructures() {
        disable(MCBConfig.ENABLE_PARCHED);
        assertTrue(finalizeSpawn(ModEntities.PARCHED.get().m_20615_(Launcher.level), MobSpawnType.SPAWNER).isSpawnCancelled());
        assertTrue(finalizeSpawn(ModEntities.PARCHED.get().m_20615_(Launcher.level), MobSpawnType.STRUCTURE).isSpawnCancelled());
        assertFalse(finalizeSpawn(ModEntities.BOGGED.get().m_20615_(Launcher.level), MobSpawnType.SPAWNER).isSpawnCancelled());
        assertFalse(finalizeSpawn(ModEntities.BREEZE.get().m_20615_(Launcher.level), MobSpawnType.NATURAL).isSpawnCancelled());
    }
}
