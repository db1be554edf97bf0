// Stand-in for Minecraft's ServerGamePacketListenerImpl, written from this mod's calls; not the real class.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public ServerPlayer f_9743_;

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.f_9743_ = player; }

    public void m_9829_(Packet<?> packet) {}
}
