// Stand-in for Minecraft's Projectile, written from this mod's calls; not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(Entity owner) { this.owner = owner; }

    public Entity m_19749_() { return owner; }

    /**
     * Ignores inaccuracy and leaves rotation unchanged, whereas Minecraft adds random spread
     * scaled by inaccuracy and turns the projectile to face its path.
     */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        m_20256_(new Vec3(x, y, z).m_82541_().m_82490_(velocity));
    }

    protected boolean m_5603_(Entity target) { return target.m_271807_(); }

    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) result);
        else if (result.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) result);
    }

    protected void m_5790_(EntityHitResult result) {}

    protected void m_8060_(BlockHitResult result) {
        BlockState state = m_9236_().m_8055_(result.m_82425_());
        state.m_60669_(m_9236_(), state, result, this);
    }

    protected void m_37283_() {}
}
