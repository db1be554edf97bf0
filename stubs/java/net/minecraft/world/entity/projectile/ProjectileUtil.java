// Stand-in for Minecraft's ProjectileUtil, written from this mod's calls; not the real class.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    public static InteractionHand m_37297_(LivingEntity entity, Item item) {
        return entity.m_21205_().m_150930_(item) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
    }

    public static HitResult m_278158_(Entity projectile, Predicate<Entity> filter) {
        Vec3 motion = projectile.m_20184_();
        Vec3 from = projectile.m_20182_();
        Vec3 to = from.m_82549_(motion);
        HitResult hit = projectile.m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, projectile));
        if (hit.m_6662_() != HitResult.Type.MISS) {
            to = hit.m_82450_();
        }
        EntityHitResult nearest = null;
        for (Entity entity : projectile.m_9236_().m_6249_(projectile, projectile.m_20191_().m_82369_(motion).m_82400_(1.0), filter)) {
            Optional<Vec3> at = entity.m_20191_().m_82400_(0.3).m_82371_(from, to);
            if (at.isPresent() && (nearest == null || from.m_82557_(at.get()) < from.m_82557_(nearest.m_82450_()))) {
                // Stores the box clip point as the hit location, while the real class returns the
                // nearest entity at its own position.
                nearest = new EntityHitResult(entity, at.get());
            }
        }
        return nearest != null ? nearest : hit;
    }
}
