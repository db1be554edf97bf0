/*
 * Checks Forge brewing output for the mod's reagents. brew() stores a potion on a carrier stack
 * and asks BrewingRecipeRegistry for the result with one reagent. The tests cover which input
 * potion each reagent accepts and that a splash carrier keeps its item. They also check that a
 * wrong potion, or the lengthening reagent used as carrier, gives an empty stack.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.ice.IceItems;
import com.dalnefen.ice.freezing.FreezingPotionContent;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class BrewingTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    private static ItemStack brew(Item carrier, Potion potion, Item reagent) {
        // A fresh carrier stack is made for each call, so no state carries between checks. An
        // unmatched recipe comes back as an empty stack, which the last test relies on.
        return BrewingRecipeRegistry.getOutput(PotionUtils.m_43549_(new ItemStack(carrier), potion), new ItemStack(reagent));
    }

    @Test
    void reagentsMakeMundaneFromWaterAndTheNewPotionsFromAwkward() {
        // The breeze rod on Potions.f_43599_ must give Potions.f_43600_, and on Potions.f_43602_
        // it must give WIND_CHARGED. The other three reagents are checked against that same input.
        assertSame(Potions.f_43600_, PotionUtils.m_43579_(brew(Items.f_42589_, Potions.f_43599_, ModItems.BREEZE_ROD.get())));
        assertSame(ModPotions.WIND_CHARGED.get(), PotionUtils.m_43579_(brew(Items.f_42589_, Potions.f_43602_, ModItems.BREEZE_ROD.get())));
        assertSame(ModPotions.WEAVING.get(), PotionUtils.m_43579_(brew(Items.f_42589_, Potions.f_43602_, Items.f_41863_)));
        assertSame(ModPotions.OOZING.get(), PotionUtils.m_43579_(brew(Items.f_42589_, Potions.f_43602_, Items.f_42204_)));
        assertSame(ModPotions.INFESTED.get(), PotionUtils.m_43579_(brew(Items.f_42589_, Potions.f_43602_, Items.f_41905_)));
    }

    @Test
    void iceBallBrewsFreezingAndRedstoneLengthensItKeepingTheSplashCarrier() {
        ItemStack freezing = brew(Items.f_42736_, Potions.f_43602_, IceItems.ICE_BALL.get());
        assertSame(Items.f_42736_, freezing.m_41720_());
        assertSame(FreezingPotionContent.FREEZING.get(), PotionUtils.m_43579_(freezing));
        // Lengthening is checked on the freezing potion itself, in the splash carrier. The same
        // reagent is shown failing on long freezing further down.
        assertSame(FreezingPotionContent.LONG_FREEZING.get(), PotionUtils.m_43579_(brew(Items.f_42736_, FreezingPotionContent.FREEZING.get(), Items.f_42451_)));
        assertSame(Potions.f_43600_, PotionUtils.m_43579_(brew(Items.f_42589_, Potions.f_43599_, IceItems.ICE_BALL.get())));
    }

    @Test
    void onlyTheExactInputPotionInAPotionCarrierBrews() {
        // Each case changes one input of a working recipe: the input potion, an already lengthened
        // potion, or the carrier item.
        assertTrue(brew(Items.f_42589_, Potions.f_43606_, IceItems.ICE_BALL.get()).m_41619_());
        assertTrue(brew(Items.f_42589_, FreezingPotionContent.LONG_FREEZING.get(), Items.f_42451_).m_41619_());
        assertTrue(brew(Items.f_42451_, Potions.f_43602_, ModItems.BREEZE_ROD.get()).m_41619_());
    }
}
