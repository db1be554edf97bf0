// Stand-in for Minecraft's ServerGamePacketListenerImpl, written from this mod's calls; not the real class.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.network.protocol.game.ServerboundMoveVehiclePacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.phys.Vec3;

public class ServerGamePacketListenerImpl {
    public ServerPlayer f_9743_;

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.f_9743_ = player; }

    /**
     * Drops the packet, where Minecraft sends it over the player's connection.
     */
    public void m_9829_(Packet<?> packet) {}

    public void m_7185_(ServerboundMovePlayerPacket packet) {
        double x = f_9743_.m_20185_();
        double y = f_9743_.m_20186_();
        double z = f_9743_.m_20189_();
        // No check for moving too fast or wrongly rejects the move here, unlike Minecraft.
        f_9743_.m_6478_(MoverType.PLAYER, new Vec3(packet.m_134129_(x) - x, packet.m_134140_(y) - y, packet.m_134146_(z) - z));
        f_9743_.m_6853_(packet.m_134139_());
        f_9743_.m_8975_(f_9743_.m_20185_() - x, f_9743_.m_20186_() - y, f_9743_.m_20189_() - z, packet.m_134139_());
    }

    public void m_5659_(ServerboundMoveVehiclePacket packet) {
        Entity vehicle = f_9743_.m_20201_();
        if (vehicle == f_9743_) return;
        double x = vehicle.m_20185_();
        double y = vehicle.m_20186_();
        double z = vehicle.m_20189_();
        vehicle.m_6034_(packet.m_134125_(), packet.m_134126_(), packet.m_134127_());
        f_9743_.m_36378_(vehicle.m_20185_() - x, vehicle.m_20186_() - y, vehicle.m_20189_() - z);
    }
}
