/*
 * Tests mounts ridden by mobs: a husk steering a camel husk, a zombie fighting from a zombie
 * horse, the horse's goals, and zombie horse armor being saved and loaded. Entities come from
 * spawn at y 64 and separate x values, and are removed in finally blocks. goal pulls a goal out of
 * a mob's selector by class, so a test can call its start check directly.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.entity.CamelHuskEntity;
import com.dalnefen.entity.ZombieHorseShelterGoal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RunAroundLikeCrazyGoal;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class MobRidingTest {
    private static ServerLevel level;

    @BeforeAll
    static void boot() {
        Launcher.boot();
        level = Launcher.level;
    }

    /**
     * Creates an entity of the given type at (x, 64, z) and adds it to the shared level before
     * returning it.
     */
    private static <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, 64, z);
        level.m_7967_(entity);
        return entity;
    }

    private static Goal goal(Mob mob, Class<? extends Goal> type) {
        // Unwraps each entry of f_21345_ and returns the first goal of the requested class. It
        // throws NoSuchElementException when there is none, so calling it on its own asserts the
        // goal is present.
        return mob.f_21345_.m_148105_().stream().map(wrapped -> wrapped.m_26015_()).filter(type::isInstance).findFirst().orElseThrow();
    }

    @Test
    void camelHuskIsSteeredByItsMobRiderAndNeverBreeds() {
        CamelHuskEntity camel = spawn(ModEntities.CAMEL_HUSK.get(), -300, 0);
        Husk husk = spawn(EntityType.f_20458_, -300, 0);
        try {
            assertTrue(husk.m_7998_(camel, true));
            assertSame(husk, camel.m_6688_());
            // Sends the husk's navigation toward x -290. After 5 ticks the camel must have moved
            // to a larger x with the husk at the same x, and m_7848_ with another camel husk must
            // be false.
            husk.m_21573_().m_26519_(-290, 64, 0, 1.0);
            for (int i = 0; i < 5; i++) Launcher.tick();
            assertTrue(camel.m_20185_() > -300);
            assertEquals(camel.m_20185_(), husk.m_20185_(), 1e-6);
            assertFalse(camel.m_7848_(ModEntities.CAMEL_HUSK.get().m_20615_(level)));
        } finally {
            camel.m_146870_();
            husk.m_146870_();
        }
    }

    @Test
    void zombieRidingAZombieHorseHitsItsTargetInReach() {
        ZombieHorse horse = spawn(EntityType.f_20502_, -320, 0);
        Zombie zombie = spawn(EntityType.f_20501_, -320, 0);
        Villager villager = spawn(EntityType.f_20492_, -318, 0);
        try {
            zombie.m_7998_(horse, true);
            // The villager is 2 blocks away. After one tick its health must read 17, and the
            // zombie's m_21214_ must be that villager.
            zombie.m_6710_(villager);
            Launcher.tick();
            assertEquals(17.0F, villager.m_21223_());
            assertSame(villager, zombie.m_21214_());
        } finally {
            horse.m_146870_();
            zombie.m_146870_();
            villager.m_146870_();
        }
    }

    @Test
    void zombieHorseShelters_neverPanics_andBucksOnlyPlayers() {
        ZombieHorse horse = spawn(EntityType.f_20502_, -340, 0);
        Zombie zombie = spawn(EntityType.f_20501_, -340, 0);
        try {
            // Called only to assert that the horse has a ZombieHorseShelterGoal.
            goal(horse, ZombieHorseShelterGoal.class);
            zombie.m_7998_(horse, true);
            assertSame(zombie, horse.m_6688_());
            // With the zombie aboard and the player passed to m_6703_, neither the panic goal nor
            // the buck goal may start. Once the zombie dismounts and the player rides, the same
            // buck goal must be able to start.
            horse.m_6703_(Launcher.player);
            assertFalse(goal(horse, PanicGoal.class).m_8036_());
            Goal buck = goal(horse, RunAroundLikeCrazyGoal.class);
            assertFalse(buck.m_8036_());
            zombie.m_8127_();
            Launcher.player.m_7998_(horse, true);
            assertTrue(buck.m_8036_());
        } finally {
            // The launcher player is shared with later tests, so it is dismounted here.
            Launcher.player.m_8127_();
            horse.m_146870_();
            zombie.m_146870_();
        }
    }

    @Test
    void zombieHorseArmorIsSavedAndLoaded() {
        ItemStack armor = new ItemStack(ModItems.NETHERITE_HORSE_ARMOR.get());
        CompoundTag tag = new CompoundTag();
        // Only an ArmorItem compound is loaded. The chest slot must then hold the netherite horse
        // armor, and saving must write ArmorItem back with tag type 10, a compound.
        tag.m_128365_("ArmorItem", armor.m_41739_(new CompoundTag()));
        ZombieHorse loaded = EntityType.f_20502_.m_20615_(level);
        loaded.m_20258_(tag);
        assertEquals(ModItems.NETHERITE_HORSE_ARMOR.get(), loaded.m_6844_(EquipmentSlot.CHEST).m_41720_());
        CompoundTag saved = loaded.m_20240_(new CompoundTag());
        assertTrue(saved.m_128425_("ArmorItem", 10));
    }
}
