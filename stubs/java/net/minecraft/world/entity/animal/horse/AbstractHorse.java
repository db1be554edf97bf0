// Stand-in for Minecraft's AbstractHorse, written from this mod's calls; not the real class.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RunAroundLikeCrazyGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class AbstractHorse extends Animal implements ContainerListener {
    /**
     * Always two slots here; Minecraft sizes the inventory per horse type.
     */
    protected SimpleContainer f_30520_ = new SimpleContainer(2);
    private final SimpleContainer inventory = f_30520_;
    private int temper;
    private boolean tame;
    private boolean eating;
    private boolean standing;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
        f_30520_.m_19164_(this);
    }

    /**
     * Registers only the panic and run-around goals before m_7509_, unlike Minecraft, which also
     * adds breeding, parent-following, strolling and looking goals.
     */
    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(1, new PanicGoal(this, 1.2));
        f_21345_.m_25352_(1, new RunAroundLikeCrazyGoal(this, 1.2));
        m_7509_();
    }

    protected void m_7509_() {}

    public boolean m_30614_() { return tame; }

    public boolean m_6254_() { return false; }

    public boolean m_7481_() { return !m_6844_(EquipmentSlot.CHEST).m_41619_(); }

    protected boolean m_245259_() { return false; }

    public int m_30624_() { return temper; }

    public int m_7555_() { return 100; }

    public int m_30653_(int amount) {
        temper = Math.max(0, Math.min(temper + amount, m_7555_()));
        return temper;
    }

    public void m_7564_() {}

    public boolean m_30617_() { return eating; }

    public void m_30661_(boolean eating) { this.eating = eating; }

    public boolean m_30622_() { return standing; }

    public void m_30665_(boolean standing) { this.standing = standing; }

    private void m_30610_() {}

    protected void m_7493_() {}

    @Override
    public void m_5757_(Container container) { m_7493_(); }

    /**
     * Writes only Temper and Tame here; Minecraft also saves other keys such as the owner and
     * saddle.
     */
    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Temper", temper);
        tag.m_128379_("Tame", tame);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        temper = tag.m_128451_("Temper");
        tame = tag.m_128471_("Tame");
        m_7493_();
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData, CompoundTag tag) {
        if (spawnGroupData == null) spawnGroupData = new AgeableMob.AgeableMobGroupData(0.2F);
        m_214179_(level.m_213780_());
        return super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
    }

    protected void m_214179_(RandomSource random) {}

    protected SoundEvent m_7872_() { return null; }
}
