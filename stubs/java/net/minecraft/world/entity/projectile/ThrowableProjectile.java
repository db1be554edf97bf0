// Stand-in for Minecraft's ThrowableProjectile, written from this mod's calls; not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Concrete here and moves nothing per tick, while Minecraft's class is abstract with flight
 * physics.
 */
public class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity owner, Level level) {
        this(type, owner.m_20185_(), owner.m_20188_() - 0.1, owner.m_20189_(), level);
        m_5602_(owner);
    }
}
