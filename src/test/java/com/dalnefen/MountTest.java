/*
 * Tests zombie horse feeding and mounting by the launcher player, netherite horse armor
 * attributes, and MountPanicPolicy.suppress. The horse field holds the horse a test made through
 * horse(), so cleanUp can remove it. cleanUp also dismounts the shared player, empties its main
 * hand and ticks once after every test.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.entity.CamelHuskEntity;
import com.dalnefen.entity.MountPanicPolicy;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class MountTest {
    /**
     * Set by horse() and left null in tests that never call it, which cleanUp checks for.
     */
    private ZombieHorse horse;

    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @AfterEach
    void cleanUp() {
        Launcher.player.m_8127_();
        Launcher.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        if (horse != null) {
            horse.m_146870_();
        }
        Launcher.tick();
    }

    private ZombieHorse horse() {
        horse = EntityType.f_20502_.m_20615_(Launcher.level);
        Launcher.level.m_7967_(horse);
        return horse;
    }

    @Test
    void zombieHorseEatsRedMushroomsAndIsMountedByHand() {
        ZombieHorse horse = horse();
        // Starting from 10 health, feeding one f_41953_ from a stack of 3 must succeed and raise
        // health to 12. It must also set m_30624_ to 10, leave 2 items and make m_21532_ true
        // without mounting. A second interaction with an empty hand then mounts the player.
        horse.m_21153_(10.0F);
        Launcher.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41953_, 3));
        assertEquals(InteractionResult.SUCCESS, Launcher.player.m_36157_(horse, InteractionHand.MAIN_HAND));
        assertEquals(12.0F, horse.m_21223_());
        assertEquals(10, horse.m_30624_());
        assertEquals(2, Launcher.player.m_21205_().m_41613_());
        assertTrue(horse.m_21532_());
        assertTrue(horse.m_20197_().isEmpty());

        Launcher.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        assertEquals(InteractionResult.SUCCESS, Launcher.player.m_36157_(horse, InteractionHand.MAIN_HAND));
        assertSame(horse, Launcher.player.m_20202_());
    }

    @Test
    void creativeFeedingKeepsTheMushroomAndARiddenHorseIsNotTakenOver() {
        ZombieHorse horse = horse();
        // In creative mode, feeding must leave the single item in hand. Survival is restored in
        // finally because the player is shared.
        Launcher.player.m_143403_(GameType.CREATIVE);
        try {
            Launcher.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41953_));
            Launcher.player.m_36157_(horse, InteractionHand.MAIN_HAND);
            assertEquals(1, Launcher.player.m_21205_().m_41613_());
        } finally {
            Launcher.player.m_143403_(GameType.SURVIVAL);
        }
        Launcher.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        Husk rider = EntityType.f_20458_.m_20615_(Launcher.level);
        // The husk is never added to the level but still rides the horse. With it aboard, the
        // player's interaction must return PASS and the player must stay unmounted.
        rider.m_7998_(horse, true);
        assertEquals(InteractionResult.PASS, Launcher.player.m_36157_(horse, InteractionHand.MAIN_HAND));
        assertSame(null, Launcher.player.m_20202_());
    }

    @Test
    void netheriteHorseArmorAddsToughnessAndKnockbackResistanceWhileWorn() {
        ZombieHorse horse = horse();
        // Base values are read before the armor goes on. One tick after equipping it, f_22285_
        // must be 3.0 higher and f_22278_ 0.1 higher. One tick after removing it, f_22285_ must be
        // back at its base.
        double toughness = horse.m_21133_(Attributes.f_22285_);
        double knockback = horse.m_21133_(Attributes.f_22278_);
        horse.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.NETHERITE_HORSE_ARMOR.get()));
        Launcher.tick();
        assertEquals(toughness + 3.0, horse.m_21133_(Attributes.f_22285_), 1e-9);
        assertEquals(knockback + 0.1, horse.m_21133_(Attributes.f_22278_), 1e-9);
        horse.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        Launcher.tick();
        assertEquals(toughness, horse.m_21133_(Attributes.f_22285_), 1e-9);
    }

    @Test
    void mountsPanicUnlessALiveMobWithAiSteersThem() {
        // suppress is true for a riderless zombie horse but false for a riderless camel husk. A
        // husk rider makes it true for the camel. It turns false again once the rider has m_21557_
        // set or 0 health, and it is false for the husk itself.
        assertTrue(MountPanicPolicy.suppress(EntityType.f_20502_.m_20615_(Launcher.level)));
        CamelHuskEntity camel = ModEntities.CAMEL_HUSK.get().m_20615_(Launcher.level);
        assertFalse(MountPanicPolicy.suppress(camel));
        Husk rider = EntityType.f_20458_.m_20615_(Launcher.level);
        rider.m_7998_(camel, true);
        assertTrue(MountPanicPolicy.suppress(camel));
        rider.m_21557_(true);
        assertFalse(MountPanicPolicy.suppress(camel));
        rider.m_21557_(false);
        rider.m_21153_(0.0F);
        assertFalse(MountPanicPolicy.suppress(camel));
        assertFalse(MountPanicPolicy.suppress(rider));
    }
}
