// Stand-in for Minecraft's AbstractSkeleton, written from this mod's calls; not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AbstractSkeleton extends Monster implements RangedAttackMob {
    protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_32166_() { return Mob.m_21552_(); }

    public void m_32164_() {}

    @Override
    public void m_6504_(LivingEntity target, float power) {}

    protected AbstractArrow m_7932_(ItemStack arrowStack, float power) { return null; }

    protected SoundEvent m_7878_() { return null; }
}
