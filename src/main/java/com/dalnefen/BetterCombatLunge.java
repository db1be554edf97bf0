/*
 * Turns a handled attack for a server player into a spear lunge. It acts only when
 * SpearCombatOwnership gives the left click to this path and the reflected hand object reports a
 * main-hand attack. Accepted attacks are limited per player by server tick against the player's
 * attack delay, with a five-tick allowance. The last accepted tick lives in a weak map, so an
 * entry can go once its player object is collected.
 */
package com.dalnefen;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public final class BetterCombatLunge {

    private static final int TOLERANCE_TICKS = 5;

    /**
     * Server tick of each player's last accepted attack, read and written only in onAttackHandled.
     */
    private static final Map<ServerPlayer, Integer> LAST_ACCEPTED_TICK = new WeakHashMap<>();
    /**
     * Looked up once from the first hand object's class, then reused for every later call.
     */
    private static Method isOffHand;

    private BetterCombatLunge() {}

    

    public static void onAttackHandled(ServerPlayer player, Object attackHand) {
        ItemStack stack = player.m_21205_();
        if (SpearDebugTrace.isEnabled()) {
            SpearDebugTrace.log(-1, "betterCombat attack handled held=" + stack + " offHand=" + offHand(attackHand));
        }
        // Returning here, before the tick map is touched, means a rejected or off-hand attack
        // never moves the cooldown window.
        if (!SpearCombatOwnership.betterCombatOwnsLeftClick(player, stack) || offHand(attackHand)) {
            return;
        }

        int now = player.f_8924_.m_129921_();
        // Example: last accepted at 100, now 112, delay 20 gives 12 + 5 = 17 < 20, so the attack
        // is skipped; at 115, 15 + 5 = 20 is not below 20, so it passes.
        Integer last = LAST_ACCEPTED_TICK.get(player);
        // Skip attacks that arrive before the attack cooldown has (nearly) recovered.
        if (last != null && now - last + TOLERANCE_TICKS < player.m_36333_()) {
            if (SpearDebugTrace.isEnabled()) {
                SpearDebugTrace.log(-1, "betterCombatLunge SKIP reason=cooldown sinceLast="
                        + (now - last) + " delay=" + player.m_36333_());
            }
            return;
        }
        // Stored only after the check passes, so skipped attacks keep the earlier tick as the
        // reference.
        LAST_ACCEPTED_TICK.put(player, now);

        if (SpearDebugTrace.isEnabled()) {
            SpearDebugTrace.log(-1, "betterCombatLunge attack accepted tick=" + now + " held=" + stack);
        }
        SpearCombatEvents.tryApplyLunge(player, stack, InteractionHand.MAIN_HAND, -1);
    }

    // Any failure to read the hand reflectively is treated as an off-hand attack.
    private static boolean offHand(Object attackHand) {
        try {
            if (isOffHand == null) {
                isOffHand = attackHand.getClass().getMethod("isOffHand");
            }
            // A null result makes the unboxing throw a NullPointerException, which the catch also
            // turns into true.
            return (Boolean) isOffHand.invoke(attackHand);
        } catch (ReflectiveOperationException | RuntimeException failure) {
            return true;
        }
    }
}
