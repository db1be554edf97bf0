/*
 * Checks where the ice ball item sits in two creative tabs, directly after f_42452_. It also
 * checks that use by a survival player launches one IceBall owned by that player, moving faster
 * than 1, and takes one from the stack, while use in creative takes none. The last test removes
 * the thrown balls and empties the shared player's hand so later tests start clean.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.dalnefen.ice.IceItems;
import com.dalnefen.ice.iceball.IceBall;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class IceBallTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @Test
    void iceBallSitsAfterTheSnowballInCombatAndIngredients() {
        for (var key : List.of(CreativeModeTabs.f_256797_, CreativeModeTabs.f_256968_)) {
            // tab is a helper from ClientRegistrationTest that gives the items of a tab in order.
            List<Item> tab = ClientRegistrationTest.tab(key);
            assertEquals(tab.indexOf(Items.f_42452_) + 1, tab.indexOf(IceItems.ICE_BALL.get()));
        }
    }

    @Test
    void throwingAnIceBallLaunchesItAndUsesOneButNoneInCreative() {
        ServerPlayer player = Launcher.player;
        // A stack of 3 makes consumption visible: one survival throw leaves 2.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(IceItems.ICE_BALL.get(), 3));
        player.f_8941_.useItem(player, Launcher.level, player.m_21205_(), InteractionHand.MAIN_HAND);
        // A wide box so the ball is found wherever it has moved from the player.
        List<IceBall> balls = Launcher.level.m_6443_(IceBall.class, new AABB(-1000, -100, -1000, 1000, 400, 1000), ball -> true);
        assertEquals(1, balls.size());
        assertEquals(player, balls.get(0).m_19749_());
        assertTrue(balls.get(0).m_20184_().m_82553_() > 1.0);
        assertEquals(2, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        // Switched to creative only for the second use and straight back to survival; the stack
        // must still hold 2.
        player.m_143403_(GameType.CREATIVE);
        player.f_8941_.useItem(player, Launcher.level, player.m_21205_(), InteractionHand.MAIN_HAND);
        player.m_143403_(GameType.SURVIVAL);
        assertEquals(2, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        // Removes every ball from both uses and empties the hand of the shared Launcher.player.
        Launcher.level.m_6443_(IceBall.class, new AABB(-1000, -100, -1000, 1000, 400, 1000), ball -> true).forEach(IceBall::m_146870_);
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
    }
}
