// Stand-in for Minecraft's AbstractHurtingProjectile, written from this mod's calls; not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class AbstractHurtingProjectile extends Projectile {
    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) { super(type, level); }

    @Override
    public void m_8119_() {
        Entity owner = m_19749_();
        if (m_9236_().f_46443_ || owner == null || !owner.m_213877_()) {
            super.m_8119_();
            if (m_5931_()) {
                m_20254_(1);
            }
            HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
            if (hit.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hit)) {
                m_6532_(hit);
            }
            Vec3 motion = m_20184_();
            double x = m_20185_() + motion.f_82479_;
            double y = m_20186_() + motion.f_82480_;
            double z = m_20189_() + motion.f_82481_;
            float inertia = m_6884_();
            if (m_20069_()) {
                inertia = 0.8F;
            }
            // No acceleration power is added here, whereas Minecraft adds the projectile's power
            // to its motion before scaling.
            m_20256_(motion.m_82490_(inertia));
            m_9236_().m_7106_(m_5967_(), x, y + 0.5, z, 0.0, 0.0, 0.0);
            m_6034_(x, y, z);
        } else {
            m_146870_();
        }
    }

    protected boolean m_5931_() { return true; }

    protected float m_6884_() { return 0.95F; }

    /**
     * This returns null, whereas Minecraft returns smoke.
     */
    protected ParticleOptions m_5967_() { return null; }
}
