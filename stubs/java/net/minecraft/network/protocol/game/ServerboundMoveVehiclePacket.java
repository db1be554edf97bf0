// Stand-in for Minecraft's ServerboundMoveVehiclePacket, written from this mod's calls; not the real class.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ServerboundMoveVehiclePacket implements Packet<Object> {
    private final double x;
    private final double y;
    private final double z;

    public ServerboundMoveVehiclePacket(Entity vehicle) {
        this.x = vehicle.m_20185_();
        this.y = vehicle.m_20186_();
        this.z = vehicle.m_20189_();
    }

    public double m_134125_() { return x; }

    public double m_134126_() { return y; }

    public double m_134127_() { return z; }
}
