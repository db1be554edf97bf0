// Stand-in for Minecraft's AbstractSkeleton, written from this mod's calls; not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class AbstractSkeleton extends Monster implements RangedAttackMob {
    protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_32166_() { return Mob.m_21552_(); }

    /**
     * Empty here; Minecraft picks a bow attack goal or a melee goal according to the held weapon.
     */
    public void m_32164_() {}

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData, CompoundTag tag) {
        spawnGroupData = super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
        m_213945_(level.m_213780_(), difficulty);
        m_32164_();
        return spawnGroupData;
    }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        super.m_213945_(random, difficulty);
        m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
    }

    @Override
    public void m_8107_() {
        if (m_6084_() && m_21527_()) m_20254_(8);
        super.m_8107_();
    }

    @Override
    public void m_6504_(LivingEntity target, float power) {
        AbstractArrow arrow = m_7932_(ItemStack.f_41583_, power);
        double dx = target.m_20185_() - m_20185_();
        double dy = target.m_20227_(1.0 / 3.0) - arrow.m_20186_();
        double dz = target.m_20189_() - m_20189_();
        arrow.m_6686_(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2, dz, 1.6F, 14 - m_9236_().m_46791_().m_19028_() * 4);
        m_9236_().m_7967_(arrow);
    }

    /**
     * Ignores arrowStack and power and returns a plain arrow, whereas Minecraft applies the stack
     * and bow enchantments.
     */
    protected AbstractArrow m_7932_(ItemStack arrowStack, float power) { return new Arrow(m_9236_(), this); }

    protected SoundEvent m_7878_() { return null; }
}
