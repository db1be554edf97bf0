// Stand-in for Minecraft's Drowned, written from this mod's calls; not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Drowned extends Zombie {
    public Drowned(EntityType<? extends Drowned> type, Level level) { super(type, level); }

    @Override
    protected void m_6878_() { f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, false)); }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData, CompoundTag tag) {
        return super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
    }

    /**
     * Gives one fixed item at a 10% chance, where Minecraft picks between a trident and a fishing
     * rod.
     */
    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        if (random.m_188501_() > 0.9F) m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42713_));
    }
}
