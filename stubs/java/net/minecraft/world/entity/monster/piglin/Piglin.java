// Stand-in for Minecraft's Piglin, written from this mod's calls; not the real class.
package net.minecraft.world.entity.monster.piglin;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Dynamic;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Piglin extends AbstractPiglin {
    public Piglin(EntityType<? extends Piglin> type, Level level) { super(type, level); }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData, CompoundTag tag) {
        // This never makes a baby, whereas Minecraft makes one in five non-structure spawns a
        // baby.
        if (spawnType != MobSpawnType.STRUCTURE && !m_6162_()) m_8061_(EquipmentSlot.MAINHAND, m_34772_());
        m_213945_(level.m_213780_(), difficulty);
        return super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
    }

    @Override
    protected Brain.Provider<Piglin> m_5490_() { return Brain.m_21923_(ImmutableList.of(MemoryModuleType.f_26372_, MemoryModuleType.f_26370_, MemoryModuleType.f_26371_), ImmutableList.of()); }

    @Override
    protected Brain<?> m_8075_(Dynamic<?> dynamic) { return PiglinAi.makeBrain(this, m_5490_().m_22073_(dynamic)); }

    @Override
    @SuppressWarnings("unchecked")
    public Brain<Piglin> m_6274_() { return (Brain<Piglin>) super.m_6274_(); }

    @Override
    protected void m_8024_() {
        m_6274_().m_21865_((ServerLevel) m_9236_(), this);
        PiglinAi.updateActivity(this);
    }

    /**
     * This always returns an empty stack, whereas Minecraft returns a crossbow or a golden sword
     * at random.
     */
    private ItemStack m_34772_() { return ItemStack.f_41583_; }

    public PiglinArmPose m_6389_() {
        return m_5912_() && m_21205_().m_41720_() instanceof TieredItem ? PiglinArmPose.ATTACKING_WITH_MELEE_WEAPON : PiglinArmPose.DEFAULT;
    }
}
