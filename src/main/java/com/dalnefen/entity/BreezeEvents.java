/*
 * Reacts to projectile impacts on the Forge event bus and turns a hit on a BreezeEntity that
 * accepts the projectile into a deflection. The deflection plays a sound, reverses the velocity at
 * half strength and turns the projectile by 170 to 190 degrees. It also marks the impact as
 * SKIP_ENTITY.
 */
package com.dalnefen.entity;

import com.dalnefen.ModSounds;
import com.dalnefen.entity.breeze.BreezeEntity;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BreezeEvents {

    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        HitResult rayTraceResult = event.getRayTraceResult();
        // Block hits and entity hits on anything other than a BreezeEntity pass through untouched.
        if (!(rayTraceResult instanceof EntityHitResult entityHit) || !(entityHit.m_82443_() instanceof BreezeEntity breeze)) {
            return;
        }

        Projectile projectile = event.getProjectile();
        // Deflects only when canDeflect agrees and the projectile's level has f_46443_ false, so
        // the other side leaves the impact alone.
        if (!breeze.canDeflect(projectile) || projectile.m_9236_().f_46443_) {
            return;
        }

        breeze.m_9236_().m_6269_(null, breeze, ModSounds.BREEZE_DEFLECT.get(), breeze.m_5720_(), 1.0F, 1.0F);
        // 170 plus 20 times a random float, so a draw of 0.5 gives 180 degrees.
        float rot = 170.0F + breeze.m_217043_().m_188501_() * 20.0F;
        // Scaling by -0.5 turns a velocity of (1, 0, 2) into (-0.5, 0, -1).
        projectile.m_20256_(projectile.m_20184_().m_82490_(-0.5));
        projectile.m_146922_(projectile.m_146908_() + rot);
        // Shifting f_19859_ by the same amount as the yaw keeps the gap between the two values
        // unchanged.
        projectile.f_19859_ += rot;
        projectile.f_19812_ = true;
        event.setImpactResult(ProjectileImpactEvent.ImpactResult.SKIP_ENTITY);
    }
}
