// Stand-in for Minecraft's MultiPlayerGameMode, written from this mod's calls; not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import standin.Launcher;

public class MultiPlayerGameMode {
    private int f_105202_;

    private void m_105297_() {}

    public void m_105223_(Player player, Entity target) { player.m_5706_(target); }

    public void m_105276_() {}

    /**
     * Runs the server-side use directly and copies its stack back; Minecraft sends a packet
     * instead.
     */
    public InteractionResult useItem(Player player, InteractionHand hand) {
        InteractionResult result = player.m_21120_(hand).m_41720_().m_7203_(player.m_9236_(), player, hand).getResult();
        ServerPlayer server = Launcher.player;
        server.f_8941_.useItem(server, server.m_284548_(), server.m_21120_(hand), hand);
        player.m_21008_(hand, server.m_21120_(hand).m_41777_());
        return result;
    }

    public void releaseUsingItem(Player player) {
        Launcher.player.m_5810_();
        player.m_5810_();
    }
}
