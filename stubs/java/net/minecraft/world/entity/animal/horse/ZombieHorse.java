// Stand-in for Minecraft's ZombieHorse, written from this mod's calls; not the real class.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class ZombieHorse extends AbstractHorse {
    public ZombieHorse(EntityType<? extends ZombieHorse> type, Level level) { super(type, level); }

    @Override
    protected void m_7509_() {}

    @Override
    protected void m_214179_(RandomSource random) { m_21051_(Attributes.f_22288_).m_22100_(0.4 + random.m_188500_() * 0.2); }

    protected void positionRider(Entity passenger, Entity.MoveFunction moveFunction) { m_19956_(passenger, moveFunction); }
}
