// Stand-in for Minecraft's ClientboundSetEntityMotionPacket, written from this mod's calls; not the real class.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundSetEntityMotionPacket implements Packet<Object> {
    public ClientboundSetEntityMotionPacket(Entity entity) {}
}
