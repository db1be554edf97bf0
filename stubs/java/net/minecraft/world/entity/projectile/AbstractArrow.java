// Stand-in for Minecraft's AbstractArrow, written from this mod's calls; not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.ForgeEventFactory;

public class AbstractArrow extends Projectile {
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hit)) {
            m_6532_(hit);
        } else {
            m_146884_(m_20182_().m_82549_(m_20184_()));
            m_20256_(m_20184_().m_82490_(0.99).m_82520_(0.0, -0.05, 0.0));
        }
    }

    @Override
    protected boolean m_5603_(Entity target) { return super.m_5603_(target) && target != m_19749_(); }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        if (target.m_6469_(m_269291_().m_269418_(this, m_19749_()), (float) Math.ceil(m_20184_().m_82553_() * 2.0)) && target instanceof LivingEntity living) {
            m_7761_(living);
        }
        // The arrow is always removed here, whereas Minecraft's arrow bounces back when the hit
        // deals no damage.
        m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        // The arrow is removed on block impact here, whereas Minecraft's arrow sticks in the block
        // and can be picked up.
        m_146870_();
    }

    protected void m_7761_(LivingEntity target) {}

    protected ItemStack m_7941_() { return ItemStack.f_41583_; }
}
