// Stand-in for Minecraft's ServerboundMovePlayerPacket, written from this mod's calls; not the real class.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ServerboundMovePlayerPacket implements Packet<Object> {
    private final double x;
    private final double y;
    private final double z;
    private final boolean onGround;

    protected ServerboundMovePlayerPacket(double x, double y, double z, boolean onGround) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.onGround = onGround;
    }

    /**
     * The fallback is ignored here, while Minecraft returns it for packets that carry no position,
     * such as rotation-only ones.
     */
    public double m_134129_(double fallback) { return x; }

    public double m_134140_(double fallback) { return y; }

    public double m_134146_(double fallback) { return z; }

    public boolean m_134139_() { return onGround; }

    public static class Pos extends ServerboundMovePlayerPacket {
        public Pos(double x, double y, double z, boolean onGround) { super(x, y, z, onGround); }
    }
}
