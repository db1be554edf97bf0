// Stand-in for Minecraft's AbstractHurtingProjectile, written from this mod's calls; not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class AbstractHurtingProjectile extends Projectile {
    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) { super(type, level); }

    protected boolean m_5931_() { return true; }

    protected float m_6884_() { return 0.95F; }

    protected ParticleOptions m_5967_() { return null; }
}
