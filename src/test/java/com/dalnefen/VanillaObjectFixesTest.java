/*
 * Checks two game-object changes after boot: a stack of Items.f_271478_ has a max size of 64, and
 * EntityType.f_20502_ has the MONSTER category.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class VanillaObjectFixesTest {
    @BeforeAll
    static void loadMod() {
        Launcher.boot();
    }

    @Test
    void decoratedPotStacksTo64() {
        assertEquals(64, new ItemStack(Items.f_271478_).m_41741_());
    }

    @Test
    void zombieHorseIsAMonster() {
        assertEquals(MobCategory.MONSTER, EntityType.f_20502_.m_20674_());
    }
}
