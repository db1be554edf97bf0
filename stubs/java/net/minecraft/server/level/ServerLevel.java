// Stand-in for Minecraft's ServerLevel, written from this mod's calls; not the real class.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.VanillaGameEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() { return server; }

    @Override
    public GameRules m_46469_() { return server.m_129900_(); }

    @Override
    public Difficulty m_46791_() { return server.getDifficulty(); }

    @Override
    public boolean m_180807_(BlockPos pos) { return true; }

    @Override
    public boolean m_7967_(Entity entity) {
        super.m_7967_(entity);
        ClientLevel client = Minecraft.m_91087_().f_91073_;
        if (client != null) client.addCopy(entity);
        for (Entity other : new ArrayList<>(entities)) {
            if (other instanceof ServerPlayer player && other != entity) MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, entity));
            if (entity instanceof ServerPlayer player && other != entity) MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, other));
        }
        return true;
    }

    @Override
    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) {
        MinecraftForge.EVENT_BUS.post(new VanillaGameEvent(event, context.sourceEntity()));
    }

    public void m_8615_(long time) { dayTime = time; }

    /**
     * The weather is ignored here, where Minecraft stores the clear and rain times and the rain
     * and thunder flags.
     */
    public void m_8606_(int clearTime, int rainTime, boolean raining, boolean thundering) {}

    /**
     * Spawns the particles straight into the client level and returns 1, where Minecraft sends a
     * packet to each nearby player and returns how many got it.
     */
    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        Minecraft.m_91087_().tell(() -> {
            ClientLevel client = Minecraft.m_91087_().f_91073_;
            if (client == null) return;
            if (count == 0) {
                client.m_7106_(particle, x, y, z, dx * speed, dy * speed, dz * speed);
            }
            for (int i = 0; i < count; i++) {
                RandomSource random = client.f_46441_;
                client.m_7106_(particle, x + random.m_188583_() * dx, y + random.m_188583_() * dy, z + random.m_188583_() * dz,
                        random.m_188583_() * speed, random.m_188583_() * speed, random.m_188583_() * speed);
            }
        });
        return 1;
    }

    public void m_8793_(BooleanSupplier hasTimeLeft) {
        gameTime++;
        // Advances on every tick, where Minecraft only advances the day time while the daylight
        // cycle rule is on.
        dayTime++;
        m_183326_().tick(gameTime, (pos, block) -> {
            BlockState state = m_8055_(pos);
            if (state.m_60713_(block)) block.m_213897_(state, this, pos, f_46441_);
        });
        int speed = m_46469_().m_46215_(GameRules.f_46143_);
        for (BlockPos section : blocks.keySet().stream().map(pos -> new BlockPos(pos.m_123341_() & -16, pos.m_123342_() & -16, pos.m_123343_() & -16)).distinct().toList()) {
            for (int i = 0; i < speed; i++) {
                BlockPos pos = section.m_7918_(f_46441_.m_188503_(16), f_46441_.m_188503_(16), f_46441_.m_188503_(16));
                BlockState state = m_8055_(pos);
                if (state.m_60734_().m_6724_(state)) state.m_60734_().m_213898_(state, this, pos, f_46441_);
            }
        }
        entities.removeIf(Entity::m_213877_);
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_213877_() && !entity.m_20159_()) {
                entity.m_8119_();
                tickPassengers(entity);
            }
        }
    }

    private void tickPassengers(Entity vehicle) {
        for (Entity passenger : new ArrayList<>(vehicle.m_20197_())) {
            if (passenger.m_213877_() || passenger.m_20202_() != vehicle) {
                passenger.m_8127_();
            } else {
                passenger.m_6083_();
                tickPassengers(passenger);
            }
        }
    }
}
