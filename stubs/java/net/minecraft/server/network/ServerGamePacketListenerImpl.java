// Stand-in for Minecraft's ServerGamePacketListenerImpl, written from this mod's calls; not the real class.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    public void m_9829_(Packet<?> packet) {}
}
