// Stand-in for Minecraft's ClientLevel, written from this mod's calls; not the real class.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final Level server;
    private final Map<Entity, Entity> copies = new HashMap<>();

    public ClientLevel(Level server) {
        super(true);
        this.server = server;
    }

    /**
     * Reads blocks straight from the server level; Minecraft's ClientLevel reads its own synced
     * chunks.
     */
    @Override
    public BlockState m_8055_(BlockPos pos) { return server.m_8055_(pos); }

    public void m_104726_(BooleanSupplier hasTimeLeft) {
        gameTime++;
        dayTime++;
    }

    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        Minecraft.m_91087_().f_91061_.m_107370_(particle, x, y, z, dx, dy, dz);
    }

    public void addCopy(Entity entity) {
        Entity copy = entity.m_6095_().m_20615_(this);
        if (copy == null) return;
        copy.m_20234_(entity.m_19879_());
        copy.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
        copies.put(entity, copy);
        m_7967_(copy);
    }

    /**
     * Mirrors server entities into local copies before ticking; Minecraft's ClientLevel gets
     * entity updates from network packets instead.
     */
    public void m_104804_() {
        copies.forEach((entity, copy) -> {
            if (entity.m_213877_()) {
                copy.m_146870_();
            } else {
                copy.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
                copy.m_20088_().assignValues(entity.m_20088_());
            }
        });
        copies.keySet().removeIf(Entity::m_213877_);
        entities.removeIf(Entity::m_213877_);
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_213877_()) entity.m_8119_();
        }
    }
}
