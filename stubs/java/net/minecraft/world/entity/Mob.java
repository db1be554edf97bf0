// Stand-in for Minecraft's Mob, written from this mod's calls; not the real class.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected MoveControl f_21342_;
    protected LookControl f_21365_;
    protected PathNavigation f_21344_;
    private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private LivingEntity target;
    private Entity leashHolder;
    private boolean persistenceRequired;
    private boolean noAi;
    private boolean leftHanded;
    private boolean canPickUpLoot;
    private boolean aggressive;
    private BlockPos restrictCenter = new BlockPos(0, 0, 0);
    private float restrictRadius = -1.0F;

    /**
     * Unlike Minecraft, which runs the goal-registration hook only for a non-null, server-side
     * level, this stub always calls it.
     */
    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21342_ = new MoveControl(this);
        this.f_21365_ = new LookControl(this);
        this.f_21344_ = m_6037_(level);
        m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_).m_22266_(Attributes.f_22277_);
    }

    protected void m_8099_() {}

    protected PathNavigation m_6037_(Level level) { return new PathNavigation(this, level); }

    public PathNavigation m_21573_() { return m_20202_() instanceof Mob vehicle ? vehicle.m_21573_() : f_21344_; }

    public LookControl m_21563_() { return f_21365_; }

    public MoveControl m_21566_() { return m_20202_() instanceof Mob vehicle ? vehicle.m_21566_() : f_21342_; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_ && f_19797_ % 5 == 0) m_8022_();
    }

    protected void m_8022_() {
        boolean notMobControlled = !(m_6688_() instanceof Mob);
        f_21345_.m_25360_(Goal.Flag.MOVE, notMobControlled);
        f_21345_.m_25360_(Goal.Flag.JUMP, notMobControlled && !(m_20202_() instanceof Boat));
        f_21345_.m_25360_(Goal.Flag.LOOK, notMobControlled);
    }

    protected void m_8024_() {}

    @Override
    protected boolean m_21515_() { return super.m_21515_() && !m_21525_(); }

    /**
     * Unlike Minecraft, this step does not tick sensing, the look control or the jump control.
     */
    @Override
    protected void m_6140_() {
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        f_21344_.m_7638_();
        m_8024_();
        f_21342_.m_8126_();
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!m_9236_().f_46443_ && m_21531_() && m_6084_()) {
            for (ItemEntity item : m_9236_().m_6443_(ItemEntity.class, m_20191_().m_82377_(1.0, 0.0, 1.0), item -> !item.m_213877_())) {
                if (!item.m_32055_().m_41619_() && m_7252_(item.m_32055_())) m_7581_(item);
            }
        }
    }

    protected void m_7581_(ItemEntity item) {
        ItemStack stack = item.m_32055_();
        EquipmentSlot slot = m_147233_(stack);
        if (m_7808_(stack, m_6844_(slot)) && m_7252_(stack)) {
            m_8061_(slot, stack);
            item.m_146870_();
        }
    }

    public boolean m_7252_(ItemStack stack) { return true; }

    /**
     * Unlike Minecraft, the attack deals only the attack-damage attribute, with no enchantment
     * bonus, knockback or fire aspect.
     */
    @Override
    public boolean m_7327_(Entity target) {
        boolean hurt = target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
        if (hurt) m_21335_(target);
        return hurt;
    }

    public void m_21441_(BlockPathTypes type, float malus) { pathfindingMalus.put(type, malus); }

    /**
     * Unlike Minecraft, which asks the block below whether it is a valid spawn for the type, this
     * stub only requires that block to be non-air.
     */
    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) { return spawnType == MobSpawnType.SPAWNER || !level.m_8055_(pos.m_7495_()).m_60795_(); }

    public LivingEntity m_5448_() { return target; }

    public void m_6710_(LivingEntity target) { this.target = target; }

    public boolean m_21523_() { return leashHolder != null; }

    public Entity m_21524_() { return leashHolder; }

    public void m_21463_(Entity holder, boolean broadcast) { this.leashHolder = holder; }

    /**
     * Unlike Minecraft, enemy mobs are not excluded here.
     */
    public boolean m_6573_(Player player) { return !m_21523_(); }

    public void m_21530_() { this.persistenceRequired = true; }

    public boolean m_21532_() { return persistenceRequired; }

    public boolean m_6785_(double distanceToClosestPlayer) { return true; }

    public boolean m_21525_() { return noAi; }

    public void m_21557_(boolean noAi) { this.noAi = noAi; }

    public boolean m_21526_() { return leftHanded; }

    public void m_21559_(boolean leftHanded) { this.leftHanded = leftHanded; }

    public boolean m_21531_() { return canPickUpLoot; }

    public void m_21553_(boolean canPickUpLoot) { this.canPickUpLoot = canPickUpLoot; }

    public void m_21561_(boolean aggressive) { this.aggressive = aggressive; }

    public boolean m_5912_() { return aggressive; }

    @Override
    public HumanoidArm m_5737_() { return leftHanded ? HumanoidArm.LEFT : HumanoidArm.RIGHT; }

    public void m_21409_(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }

    public void m_6863_(boolean baby) {}

    /**
     * Unlike Minecraft, no brightness-based random chance is applied here.
     */
    protected boolean m_21527_() { return m_9236_().m_46461_() && !m_9236_().f_46443_ && !m_20069_() && !f_146808_ && m_9236_().m_45527_(BlockPos.m_274561_(m_20185_(), m_20188_(), m_20189_())); }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData, CompoundTag tag) { return spawnGroupData; }

    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {}

    protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficulty) { m_213945_(random, difficulty); }

    public static Item m_21412_(EquipmentSlot slot, int chance) { return null; }

    /**
     * Unlike Minecraft, which compares weapons and armour by quality, this stub replaces only an
     * empty slot.
     */
    protected boolean m_7808_(ItemStack candidate, ItemStack current) { return current.m_41619_(); }

    public boolean m_6914_(LevelReader level) { return true; }

    public boolean m_21536_() { return restrictRadius != -1.0F; }

    public BlockPos m_21534_() { return restrictCenter; }

    public float m_21535_() { return restrictRadius; }

    public void m_21446_(BlockPos center, int radius) {
        this.restrictCenter = center;
        this.restrictRadius = radius;
    }

    public boolean m_217066_(LivingEntity target) { return m_20191_().m_82377_(0.83, 0.0, 0.83).m_82381_(target.m_20191_()); }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return m_6084_() ? m_6071_(player, hand) : InteractionResult.PASS; }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    protected SoundEvent m_7515_() { return null; }
}
