/*
 * Decides whether a main-hand use should give way to a blocking item held in the offhand, with a
 * variant that applies only to axes. Every method is a stateless predicate over the player's hands
 * and stacks, so callers can check at any point.
 */
package com.dalnefen;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.common.ToolActions;

public final class ShieldUseIntent {
    private ShieldUseIntent() {
    }

    // Main-hand use gives way when the offhand holds a blocking item and the player isn't sneaking.
    public static boolean yieldsToOffhandShield(Player player, InteractionHand hand) {
        return player != null
                && hand == InteractionHand.MAIN_HAND
                && !player.m_36341_()
                && isBlockingItem(player.m_21206_());
    }

    public static boolean axeYieldsToOffhandShield(Player player, InteractionHand hand, ItemStack tool) {
        // isAxe runs first, so a tool with no axe action returns false before the player is
        // inspected.
        return isAxe(tool) && yieldsToOffhandShield(player, hand);
    }

    public static boolean isBlockingItem(ItemStack stack) {
        // An empty stack never counts; otherwise the shield-block tool action or a BLOCK use
        // animation from m_41780_ qualifies.
        return !stack.m_41619_()
                && (stack.canPerformAction(ToolActions.SHIELD_BLOCK)
                || stack.m_41780_() == UseAnim.BLOCK);
    }

    private static boolean isAxe(ItemStack stack) {
        return !stack.m_41619_()
                && (stack.canPerformAction(ToolActions.AXE_WAX_OFF)
                || stack.canPerformAction(ToolActions.AXE_SCRAPE)
                || stack.canPerformAction(ToolActions.AXE_STRIP));
    }
}
