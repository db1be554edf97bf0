// Stand-in for Minecraft's Zombie, written from this mod's calls; not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.ZombieEvent;
import net.minecraftforge.eventbus.api.Event;

public class Zombie extends Monster {
    private boolean canBreakDoors;
    private boolean baby;

    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_34328_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22277_, 35.0).m_22268_(Attributes.f_22279_, 0.23).m_22268_(Attributes.f_22281_, 3.0).m_22268_(Attributes.f_22284_, 2.0).m_22266_(Attributes.f_22287_);
    }

    @Override
    protected void m_8099_() { m_6878_(); }

    /**
     * Adds only the melee goal; Minecraft's zombie also adds stroll, turtle-egg and target goals.
     */
    protected void m_6878_() { f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, false)); }

    @Override
    protected void m_8097_() { super.m_8097_(); }

    /**
     * Only calls super here; Minecraft also counts down conversion into a drowned while
     * underwater.
     */
    @Override
    public void m_8119_() { super.m_8119_(); }

    @Override
    public void m_8107_() {
        if (m_6084_() && m_7593_() && m_21527_()) m_20254_(8);
        super.m_8107_();
    }

    protected boolean m_7593_() { return true; }

    @Override
    public MobType m_6336_() { return MobType.f_21641_; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!super.m_6469_(source, amount)) return false;
        if (!(m_9236_() instanceof ServerLevel level)) return false;
        LivingEntity attacker = m_5448_();
        if (attacker == null && source.m_7639_() instanceof LivingEntity living) attacker = living;
        double chance = m_21133_(Attributes.f_22287_);
        ZombieEvent.SummonAidEvent event = new ZombieEvent.SummonAidEvent(this, level, attacker, chance);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResult() == Event.Result.DENY) return true;
        if (event.getResult() == Event.Result.ALLOW || attacker != null && level.m_46791_() == Difficulty.HARD && f_19796_.m_188501_() < chance && level.m_46469_().m_46207_(GameRules.f_46134_)) {
            Zombie aid = event.getResult() == Event.Result.ALLOW && event.getCustomSummonedAid() != null ? event.getCustomSummonedAid() : EntityType.f_20501_.m_20615_(level);
            if (aid != null) {
                // Places the aid at one random offset without the position checks, retries and
                // reinforcement-chance penalties Minecraft applies.
                aid.m_6034_(m_20185_() + (7 + f_19796_.m_188503_(34)) * (f_19796_.m_188499_() ? 1 : -1), m_20186_(), m_20189_() + (7 + f_19796_.m_188503_(34)) * (f_19796_.m_188499_() ? 1 : -1));
                aid.m_6710_(attacker);
                aid.m_6518_(level, level.m_6436_(aid.m_20183_()), MobSpawnType.REINFORCEMENT, null, null);
                level.m_47205_(aid);
            }
        }
        return true;
    }

    /**
     * Skips Minecraft's chicken-jockey, holiday-pumpkin, enchantment and attribute-bonus steps.
     */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData, CompoundTag tag) {
        RandomSource random = level.m_213780_();
        spawnGroupData = super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
        float special = difficulty.m_19057_();
        m_21553_(random.m_188501_() < 0.55F * special);
        if (spawnGroupData == null) spawnGroupData = new ZombieGroupData(random.m_188501_() < 0.05F);
        if (spawnGroupData instanceof ZombieGroupData group && group.isBaby) m_6863_(true);
        m_34336_(random.m_188501_() < special * 0.1F);
        m_213945_(random, difficulty);
        return spawnGroupData;
    }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {}

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("IsBaby", m_6162_());
        tag.m_128379_("CanBreakDoors", canBreakDoors);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        m_6863_(tag.m_128471_("IsBaby"));
        m_34336_(tag.m_128471_("CanBreakDoors"));
    }

    protected SoundEvent m_7660_() { return null; }

    @Override
    public boolean m_6162_() { return baby; }

    @Override
    public void m_6863_(boolean baby) { this.baby = baby; }

    public boolean m_34329_() { return false; }

    public boolean m_34330_() { return canBreakDoors; }

    /**
     * Only stores the flag; Minecraft also adds or removes a door-breaking goal when the
     * navigation allows.
     */
    public void m_34336_(boolean canBreakDoors) { this.canBreakDoors = canBreakDoors; }

    public static class ZombieGroupData implements SpawnGroupData {
        public final boolean isBaby;

        public ZombieGroupData(boolean isBaby) { this.isBaby = isBaby; }
    }
}
