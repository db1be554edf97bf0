/*
 * Adds three brewing recipes once common setup runs, each an ExactPotionBrew that accepts one of
 * three potion item kinds only when its potion is exactly the expected one. register() may be
 * called only once; it just hooks the setup listener. The output is a fresh stack of the input's
 * item, so the item kind carries over to the result.
 */
package com.dalnefen.ice.freezing;

import com.dalnefen.ice.IceItems;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Freezing potion content: the brewing recipes (awkward + ice ball = freezing,
 * freezing + redstone = long freezing, water + ice ball = mundane). Every recipe is an
 * exact-potion match on a potion, splash potion or lingering potion input.
 */
public final class FreezingPotionContent {

    /** 45 seconds at amplifier 0 (extended is ×2). */
    public static final int BASE_DURATION_TICKS = 900;
    /**
     * 1800 ticks, twice the base value.
     */
    public static final int LONG_DURATION_TICKS = BASE_DURATION_TICKS * 2;

    public static final Supplier<Potion> FREEZING = FreezingRegistry.FREEZING_POTION;
    public static final Supplier<Potion> LONG_FREEZING = FreezingRegistry.LONG_FREEZING_POTION;

    /**
     * Set by the first register call; any later call throws.
     */
    private static boolean registered;

    private FreezingPotionContent() {}

    public static void register(IEventBus modBus, Supplier<? extends MobEffect> existingFreezingEffect) {
        if (registered) {
            throw new IllegalStateException("FreezingPotionContent registered twice");
        }
        registered = true;
        // A null supplier throws NullPointerException naming the argument.
        Objects.requireNonNull(existingFreezingEffect, "existingFreezingEffect");
        modBus.addListener(FreezingPotionContent::onCommonSetup);
    }

    private static void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the recipe additions to the main thread instead of running them on
        // the parallel setup threads.
        event.enqueueWork(() -> {
            BrewingRecipeRegistry.addRecipe(new ExactPotionBrew(
                    () -> Potions.f_43602_, IceItems.ICE_BALL::get, FREEZING));
            // Potion and item suppliers are resolved on each isInput and getOutput call, not when
            // the recipe is built, so registry entries are read only once they exist.
            BrewingRecipeRegistry.addRecipe(new ExactPotionBrew(FREEZING, () -> Items.f_42451_, LONG_FREEZING));
            BrewingRecipeRegistry.addRecipe(new ExactPotionBrew(
                    () -> Potions.f_43599_, IceItems.ICE_BALL::get, () -> Potions.f_43600_));
        });
    }

    private static final class ExactPotionBrew implements IBrewingRecipe {
        private final Supplier<? extends Potion> inputPotion;
        private final Supplier<? extends Item> reagent;
        private final Supplier<? extends Potion> outputPotion;

        private ExactPotionBrew(Supplier<? extends Potion> inputPotion,
                                Supplier<? extends Item> reagent,
                                Supplier<? extends Potion> outputPotion) {
            this.inputPotion = inputPotion;
            this.reagent = reagent;
            this.outputPotion = outputPotion;
        }

        @Override
        public boolean isInput(ItemStack stack) {
            // Both the item kind and the potion must match; the potion is compared by reference
            // with ==.
            return (stack.m_150930_(Items.f_42589_)
                    || stack.m_150930_(Items.f_42736_)
                    || stack.m_150930_(Items.f_42739_))
                    && PotionUtils.m_43579_(stack) == inputPotion.get();
        }

        @Override
        public boolean isIngredient(ItemStack stack) {
            return stack.m_150930_(reagent.get());
        }

        @Override
        public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
            if (isInput(input) && isIngredient(ingredient)) {
                // Builds a new stack from the input's item rather than copying the input, then
                // applies the output potion through PotionUtils.m_43549_.
                return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), outputPotion.get());
            }
            // ItemStack.f_41583_ is returned when either the input or the ingredient does not
            // match.
            return ItemStack.f_41583_;
        }
    }
}
