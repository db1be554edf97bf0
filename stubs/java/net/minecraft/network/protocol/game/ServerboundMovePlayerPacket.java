// Stand-in for Minecraft's ServerboundMovePlayerPacket, written from this mod's calls; not the real class.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ServerboundMovePlayerPacket implements Packet<Object> {
}
