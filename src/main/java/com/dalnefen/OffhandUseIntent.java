package com.dalnefen;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.common.ToolActions;

/** Decides when an offhand blocker/consumable should outrank mainhand axe right-click abilities. */
public final class OffhandUseIntent {
    private OffhandUseIntent() {}

    /** Returns true when a non-sneaking main-hand use should yield to a use-intent item in the offhand. */
    public static boolean yieldsToOffhand(Player player, InteractionHand mainHand) {
        // Never yields for a null player, an offhand call, or a sneaking player. Sneaking keeps
        // the main-hand action.
        return player != null && mainHand == InteractionHand.MAIN_HAND && !player.m_36341_()
                && isOffhandUseIntent(player, player.m_21206_());
    }

    /** Same check as {@link #yieldsToOffhand}, applied only when the main-hand stack is an axe. */
    public static boolean axeYieldsToOffhand(Player player, InteractionHand mainHand, ItemStack mainHandStack) {
        // A non-axe main hand never yields, whatever is in the offhand.
        return isAxe(mainHandStack) && yieldsToOffhand(player, mainHand);
    }

    /** Treat only blocking items and drinkable or currently edible items as offhand use intent. */
    public static boolean isOffhandUseIntent(Player player, ItemStack offHand) {
        return isBlockingItem(offHand) || isStartableConsumable(player, offHand);
    }

    public static boolean isBlockingItem(ItemStack stack) {
        // An empty stack never counts. Either shield-block support or the block use animation is
        // enough.
        return !stack.m_41619_() && (stack.canPerformAction(ToolActions.SHIELD_BLOCK)
                || stack.m_41780_() == UseAnim.BLOCK);
    }

    private static boolean isStartableConsumable(Player player, ItemStack stack) {
        if (player == null || stack.m_41619_()) return false;
        UseAnim anim = stack.m_41780_();
        // Drinks are always startable. Food is startable only when its food properties exist and
        // the player's eat check passes for them.
        if (anim == UseAnim.DRINK) return true;
        if (anim != UseAnim.EAT) return false;
        FoodProperties food = stack.getFoodProperties(player);
        return food != null && player.m_36391_(food.m_38747_());
    }

    private static boolean isAxe(ItemStack stack) {
        // Any one of the three axe actions is enough to count as an axe.
        return !stack.m_41619_() && (stack.canPerformAction(ToolActions.AXE_WAX_OFF)
                || stack.canPerformAction(ToolActions.AXE_SCRAPE)
                || stack.canPerformAction(ToolActions.AXE_STRIP));
    }
}
