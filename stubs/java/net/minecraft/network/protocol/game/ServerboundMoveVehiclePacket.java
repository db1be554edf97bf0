// Stand-in for Minecraft's ServerboundMoveVehiclePacket, written from this mod's calls; not the real class.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ServerboundMoveVehiclePacket implements Packet<Object> {
}
