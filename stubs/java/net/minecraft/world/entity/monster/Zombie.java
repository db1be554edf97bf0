// Stand-in for Minecraft's Zombie, written from this mod's calls; not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    private boolean canBreakDoors;
    private boolean baby;

    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_34328_() { return Mob.m_21552_().m_22266_(Attributes.f_22281_).m_22266_(Attributes.f_22287_); }

    protected void m_6878_() {}

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {}

    protected SoundEvent m_7660_() { return null; }

    @Override
    public boolean m_6162_() { return baby; }

    @Override
    public void m_6863_(boolean baby) { this.baby = baby; }

    public boolean m_34329_() { return false; }

    public boolean m_34330_() { return canBreakDoors; }

    public void m_34336_(boolean canBreakDoors) { this.canBreakDoors = canBreakDoors; }
}
