// Stand-in for Minecraft's ServerPlayer, written from this mod's calls; not the real class.
package net.minecraft.server.level;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.GameType;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
    public final MinecraftServer f_8924_;
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
    public int f_8940_;
    private final PlayerAdvancements advancements;

    public ServerPlayer(ServerLevel level) {
        super(level);
        this.f_8924_ = level.m_7654_();
        this.advancements = new PlayerAdvancements(f_8924_.m_129889_(), this);
    }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    /**
     * The level argument is ignored, so no change of dimension happens, unlike Minecraft.
     */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) { m_7678_(x, y, z, yRot, xRot); }

    public PlayerAdvancements m_8960_() { return advancements; }

    @Override
    public boolean m_147207_(MobEffectInstance effect, Entity source) {
        boolean added = super.m_147207_(effect, source);
        if (added) CriteriaTriggers.EFFECTS_CHANGED.trigger(this);
        return added;
    }

    public boolean m_143403_(GameType gameType) { return f_8941_.m_143473_(gameType); }

    @Override
    public boolean m_7500_() { return f_8941_.m_9290_() == GameType.CREATIVE; }

    /**
     * Empty, so a player is not moved by its own motion here, while Minecraft runs the player's
     * normal travel.
     */
    @Override
    public void m_7023_(Vec3 travelVector) {}

    @Override
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {}

    public void m_8975_(double dx, double dy, double dz, boolean onGround) {
        BlockPos pos = m_20097_();
        super.m_7840_(dy, onGround, m_9236_().m_8055_(pos), pos);
    }
}
