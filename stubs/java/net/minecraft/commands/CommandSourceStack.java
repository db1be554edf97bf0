// Stand-in for Minecraft's CommandSourceStack, written from this mod's calls; not the real class.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) { this.player = player; }

    public ServerPlayer getPlayer() { return player; }
    /**
     * Grants levels up to 4 whatever the player's real permission, unlike Minecraft's per-source
     * check.
     */
    public boolean m_6761_(int level) { return level <= 4; }
    public Vec3 m_81371_() { return player.m_20182_(); }
    public ServerLevel m_81372_() { return player.m_284548_(); }
    public MinecraftServer m_81377_() { return m_81372_().m_7654_(); }
    public void m_81352_(Component message) { System.out.println(message.getString()); }
    public void m_288197_(Supplier<Component> message, boolean broadcast) { System.out.println(message.get().getString()); }
}
