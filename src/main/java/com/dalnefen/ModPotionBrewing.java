/*
 * Adds brewing recipes that, for each of four reagents, move one base potion to a fixed next step
 * and another base potion to one of the mod's potions. commonSetup queues the work, addStartMix
 * builds two PotionMix recipes per reagent, and each PotionMix checks the bottle kind, stored
 * potion and reagent before producing a same-kind bottle holding the target potion.
 */
package com.dalnefen;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.RegistryObject;

public final class ModPotionBrewing {
    private ModPotionBrewing() {
    }

    public static void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork runs these calls on the main thread after parallel setup, so the additions
        // to BrewingRecipeRegistry's shared list do not run alongside other mods' setup.
        event.enqueueWork(() -> {
            addStartMix(ModItems.BREEZE_ROD, ModPotions.WIND_CHARGED);
            // Vanilla items are wrapped in lambdas only to fit the Supplier parameter; the breeze
            // rod entry is already a RegistryObject, which is itself a Supplier.
            addStartMix(() -> Items.f_41863_, ModPotions.WEAVING);
            addStartMix(() -> Items.f_42204_, ModPotions.OOZING);
            addStartMix(() -> Items.f_41905_, ModPotions.INFESTED);
        });
    }

    private static void addStartMix(final Supplier<Item> reagent, final RegistryObject<Potion> result) {
        // The first recipe turns a bottle holding f_43599_ into f_43600_; the second turns
        // f_43602_ into result, resolved through result::get each time an output is built.
        BrewingRecipeRegistry.addRecipe(new PotionMix(reagent, Potions.f_43599_, () -> Potions.f_43600_));
        BrewingRecipeRegistry.addRecipe(new PotionMix(reagent, Potions.f_43602_, result::get));
    }

    private static boolean isPotionCarrier(final ItemStack stack) {
        Item item = stack.m_41720_();
        return item == Items.f_42589_ || item == Items.f_42736_ || item == Items.f_42739_;
    }

    private record PotionMix(Supplier<Item> reagent, Potion from, Supplier<Potion> to) implements IBrewingRecipe {
        @Override
        public boolean isInput(final ItemStack stack) {
            // Potions are compared by reference, which works because each registered Potion exists
            // as a single instance.
            return isPotionCarrier(stack) && PotionUtils.m_43579_(stack) == this.from;
        }

        @Override
        public boolean isIngredient(final ItemStack stack) {
            return stack.m_41720_() == this.reagent.get();
        }

        @Override
        public ItemStack getOutput(final ItemStack input, final ItemStack ingredient) {
            if (this.isInput(input) && this.isIngredient(ingredient)) {
                // A fresh stack of the input's item keeps the bottle kind but always has a count
                // of one, whatever the input count.
                return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), this.to.get());
            }
            // Any mismatch between the two stacks and this recipe falls through to
            // ItemStack.f_41583_ instead of a potion.
            return ItemStack.f_41583_;
        }
    }
}
