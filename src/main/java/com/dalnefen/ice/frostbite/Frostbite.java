package com.dalnefen.ice.frostbite;

import com.dalnefen.ice.IceEntities;
import com.dalnefen.ice.IceItems;
import com.dalnefen.ice.IceSounds;
import com.dalnefen.ice.conversion.ConversionHost;
import com.dalnefen.ice.conversion.ConversionState;
import com.dalnefen.ice.conversion.SnapshotConversionTracker;
import com.dalnefen.ice.conversion.SnapshotEntityChecks;
import com.dalnefen.ice.freezing.FreezingRegistry;
import com.dalnefen.ice.freezing.ModItemTags;
import com.dalnefen.ice.iceball.IceBall;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Frostbite: a zombie variant that throws ice balls at range and freezes what
 * it hits in melee.
 *
 * <p>Combat flips between two modes based on distance: once in ranged mode it
 * keeps throwing until the target is within 3 blocks, otherwise it starts
 * throwing when the target is 5 blocks or more away. A successful melee hit
 * inflicts 3 seconds of {@link FreezingRegistry#FREEZING freezing}.
 */
public class Frostbite extends Zombie implements RangedAttackMob {
    /**
     * Handed to the melee goal as its attack timing; at 20 ticks per second, 30 ticks is 1.5
     * seconds.
     */
    private static final int MELEE_ATTACK_TICKS = 30;
    /**
     * At 20 ticks per second, 60 ticks gives the 3 seconds of freezing promised in the class
     * comment.
     */
    private static final int FREEZING_TICKS_ON_MELEE = 60;

    /**
     * Both thresholds are squared so they compare directly with squared distance, with no square
     * root. The gap between 3 and 5 blocks stops the mode from flipping every tick while a target
     * hovers near one edge.
     */
    private static final float MELEE_MODE_DISTANCE_SQR = 3.0f * 3.0f;
    private static final float RANGED_MODE_DISTANCE_SQR = 5.0f * 5.0f;

    // Default melee reach beyond the own bounding box
    private static final double DEFAULT_ATTACK_REACH = Math.sqrt(2.04f) - 0.60f;

    private static final EntityDimensions BABY_DIMENSIONS = EntityDimensions.m_20395_(0.49f,
            0.98f);

    // Eye height as a baby - adult is 1.74
    private static final float BABY_EYE_HEIGHT = 0.775f;
    private static final float ADULT_EYE_HEIGHT = 1.74f;

    // Factor for throwing an ice ball to correct the trajectory a bit
    private static final double TRAJECTORY_CORRECTION = 0.12d;

    // Where a baby Frostbite sits on an adult chicken
    private static final Vec3 CHICKEN_PASSENGER_POINT = new Vec3(0.0, 0.7D, -0.1D);
    // Offset of the baby Frostbite's own attachment point
    private static final Vec3 BABY_VEHICLE_POINT = new Vec3(0.0, 3D / 16D, 0.0);

    /**
     * The default of false is defined in the synced-data method below; the drowning tracker reads
     * and writes this flag.
     */
    private static final EntityDataAccessor<Boolean> DATA_DROWNING_CONVERTING = SynchedEntityData
            .m_135353_(Frostbite.class, EntityDataSerializers.f_135035_);

    // Whether the Frostbite is currently in ranged attack mode
    private boolean isRanged;

    /** Tick-start {@link SnapshotEntityChecks.Water} cache consumed by the conversion trackers. */
    private SnapshotEntityChecks.Water snapshotWater = SnapshotEntityChecks.Water.NONE;
    /**
     * Both trackers are created in the constructor and only ticked on the server.
     */
    private final SnapshotConversionTracker drowningTracker;
    private final SnapshotConversionTracker freezingTracker;

    public Frostbite(EntityType<? extends Frostbite> type, Level level) {
        super(type, level);
        // Types and sounds are passed as suppliers, so the registered objects are fetched when the
        // tracker asks for them, not while the entity is being built. The water test reads the
        // tick-start cache, not a live check.
        drowningTracker = new SnapshotConversionTracker(this, DATA_DROWNING_CONVERTING,
                () -> EntityType.f_20501_, () -> IceSounds.FROSTBITE_CONVERTED_TO_ZOMBIE.get(),
                () -> snapshotWater.eyeInWater(), "InWaterTime", 600,
                "DrownedConversionTime", 300);
        // The cast throws if this entity does not implement ConversionHost at runtime, because
        // Frostbite does not declare that interface itself.
        freezingTracker = new SnapshotConversionTracker(this, ConversionState.freezeFlag(),
                () -> IceEntities.FROSTBITE.get(),
                () -> IceSounds.ZOMBIE_CONVERTED_TO_FROSTBITE.get(),
                () -> ((ConversionHost) this).mcb$isInSnapshotPowderSnow(), "FreezingTime",
                140,
                "FrostbiteConversionTime", 300);
        // Let the AI path across powder snow
        m_21441_(BlockPathTypes.POWDER_SNOW, 0.0f);
        // Both powder snow path types get the same cost, so the dangerous variant is not avoided
        // either.
        m_21441_(BlockPathTypes.DANGER_POWDER_SNOW, 0.0f);
    }

    // ----------------------------- Goals --------------------------------- //

    @Override
    protected void m_6878_() {
        final double defaultSpeed = 1.0d;
        // Order of the goals is important: first the ranged attack, then
        // the melee attack, then the random stroll around.
        this.f_21345_.m_25352_(1, new FrostbiteRangedAttackGoal(this, defaultSpeed,
                this::getRangedAttackIntervalMin, this::getRangedAttackIntervalMax, 16.0f));
        this.f_21345_.m_25352_(2, new FrostbiteMeleeAttackGoal(this, defaultSpeed, false,
                MELEE_ATTACK_TICKS));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, defaultSpeed));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this)
                .m_26044_(new Class[] { ZombifiedPiglin.class }));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(
                this, Turtle.class, 10, true, false, Turtle.f_30122_));
    }

    // ------------------------- General properties ------------------------ //

    @Override
    protected SoundEvent m_7515_() {
        return IceSounds.FROSTBITE_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return IceSounds.FROSTBITE_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return IceSounds.FROSTBITE_DEATH.get();
    }

    @Override
    protected SoundEvent m_7660_() {
        return IceSounds.FROSTBITE_STEP.get();
    }

    /**
     * Starts from the zombie attributes, so only health and movement speed differ from a zombie.
     */
    public static AttributeSupplier.Builder m_34328_() {
        return Zombie.m_34328_()
                .m_22268_(Attributes.f_22276_, 24.0d) // Increase health
                .m_22268_(Attributes.f_22279_, 0.21f); // Move a bit slower
    }

    /**
     * The 'normal' entity dimensions are used for everything regardless of the
     * pose, except baby frostbite. As a baby frostbite, the entity becomes
     * smaller and the eye height too.
     */
    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // The sleeping pose keeps the parent's dimensions even for babies.
        return (m_6162_() && pose != Pose.SLEEPING ? BABY_DIMENSIONS : super.m_6972_(pose));
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        // Eye height ignores pose and dimensions, so only the baby flag changes it.
        return (m_6162_() ? BABY_EYE_HEIGHT : ADULT_EYE_HEIGHT);
    }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        // 25% to spawn Frostbite with an iceball
        if (random.m_188501_() > 0.75f) {
            // The parent method is not called, so this ice ball is the only spawn equipment.
            m_8061_(EquipmentSlot.MAINHAND, new ItemStack(IceItems.ICE_BALL.get()));
        }
    }

    protected boolean m_7593_() {
        // Does not burn in sunlight
        return false;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(DATA_DROWNING_CONVERTING, false);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Conversions only advance on the server side.
        if (m_9236_().f_46443_) {
            return;
        }
        drowningTracker.tick();
        freezingTracker.tick();
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        // Refreshed after the parent call, so the cache holds the state that call leaves behind.
        snapshotWater = SnapshotEntityChecks.water(this);
    }

    @Override
    protected void m_7840_(double dy, boolean onGround, BlockState state, BlockPos pos) {
        // The cache is only re-sampled while it says "not in water". Water entered during movement
        // is picked up, but leaving water mid-tick keeps the tick-start answer.
        if (!snapshotWater.inWater()) {
            snapshotWater = SnapshotEntityChecks.water(this);
        }
        super.m_7840_(dy, onGround, state, pos);
    }

    /** Whether the drowning conversion is in progress. */
    public boolean isDrowningConverting() {
        return drowningTracker.isConverting();
    }

    // ----------------------------- Load/save ----------------------------- //

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Tracker keys are written after the base data, so they overwrite any same-named key the
        // base wrote.
        drowningTracker.save(tag);
        freezingTracker.save(tag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // The zombie base class must not see the drowned conversion timer;
        // the drowning tracker reads it from the original tag instead.
        CompoundTag normalizedTag = tag.m_6426_();
        // Only the copy loses the key; removing it from tag would leave drowningTracker.load
        // nothing to read.
        normalizedTag.m_128473_("DrownedConversionTime");
        super.m_7378_(normalizedTag);
        drowningTracker.load(tag);
        freezingTracker.load(tag);
    }

    // ----------------------------- Effects ------------------------------- //

    @Override
    public boolean m_7301_(MobEffectInstance effectInstance) {
        // Frostbites are immune to freezing
        if (effectInstance.m_19544_() == FreezingRegistry.FREEZING.get()) {
            return false;
        }
        return super.m_7301_(effectInstance);
    }

    // ---------------------------- Movements ------------------------------ //

    @Override
    public void m_7601_(BlockState blockState, Vec3 motion) {
        // Powder snow does not slow Frostbites down
        if (!blockState.m_60713_(Blocks.f_152499_)) {
            super.m_7601_(blockState, motion);
        }
    }

    @Override
    protected boolean m_7808_(ItemStack candidate, ItemStack current) {
        // Only main-hand candidates use the Frostbite ranking; all other slots keep the parent's
        // rules.
        if (LivingEntity.m_147233_(candidate) != EquipmentSlot.MAINHAND) {
            return super.m_7808_(candidate, current);
        }
        // An empty main hand is always replaced.
        if (current.m_41619_()) {
            return true;
        }
        // Tag membership outranks damage: a tagged weapon is never swapped for an untagged one,
        // even a stronger one.
        if (current.m_204117_(ModItemTags.FROSTBITE_PREFERRED_WEAPONS)
                && !candidate.m_204117_(ModItemTags.FROSTBITE_PREFERRED_WEAPONS)) {
            return false;
        }
        if (!current.m_204117_(ModItemTags.FROSTBITE_PREFERRED_WEAPONS)
                && candidate.m_204117_(ModItemTags.FROSTBITE_PREFERRED_WEAPONS)) {
            return true;
        }
        // Exact comparison; only truly equal damage falls through to the tie-breaks.
        double candidateDamage = snapshotMainHandAttackDamage(candidate);
        double currentDamage = snapshotMainHandAttackDamage(current);
        if (candidateDamage != currentDamage) {
            return candidateDamage > currentDamage;
        }
        return snapshotCanReplaceEqualItem(candidate, current);
    }

    private double snapshotMainHandAttackDamage(ItemStack stack) {
        // Without the attack damage attribute, the base is 0, so MULTIPLY_BASE modifiers add
        // nothing.
        double base = m_21204_().m_22171_(Attributes.f_22281_) ? m_21172_(Attributes.f_22281_) : 0.0;
        double value = base;
        for (AttributeModifier modifier : stack.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_)) {
            double amount = modifier.m_22218_();
            // MULTIPLY_TOTAL scales the running value, so modifier order matters. With base 3,
            // ADDITION 4 then MULTIPLY_TOTAL 0.5 gives 7 + 3.5 = 10.5; the reverse order gives 4.5
            // + 4 = 8.5.
            value += switch (modifier.m_22217_()) {
                case ADDITION -> amount;
                case MULTIPLY_BASE -> amount * base;
                case MULTIPLY_TOTAL -> amount * value;
            };
        }
        return value;
    }

    private static boolean snapshotCanReplaceEqualItem(ItemStack candidate, ItemStack current) {
        // Tie-breaks in order: more enchantments wins, then a lower damage value, then the last
        // flag held only by the candidate.
        int candidateEnchantments = EnchantmentHelper.m_44882_(candidate.m_41785_()).size();
        int currentEnchantments = EnchantmentHelper.m_44882_(current.m_41785_()).size();
        if (candidateEnchantments != currentEnchantments) {
            return candidateEnchantments > currentEnchantments;
        }
        int candidateDamage = candidate.m_41773_();
        int currentDamage = current.m_41773_();
        if (candidateDamage != currentDamage) {
            return candidateDamage < currentDamage;
        }
        return candidate.m_41788_() && !current.m_41788_();
    }

    // --------------------------- Attack mode ----------------------------- //

    @Override
    public boolean m_7327_(Entity target) {
        boolean result = super.m_7327_(target);
        // Freezing is applied only when the parent reports a hit and the target is living.
        if (result && target instanceof LivingEntity living) {
            // Freeze the hit target
            living.m_147207_(new MobEffectInstance(
                    FreezingRegistry.FREEZING.get(), FREEZING_TICKS_ON_MELEE), this);
        }
        return result;
    }

    @Override
    public boolean m_217066_(LivingEntity target) {
        // DEFAULT_ATTACK_REACH is sqrt(2.04) - 0.6, about 0.83 blocks added on each horizontal
        // side.
        return getAttackBoundingBox(DEFAULT_ATTACK_REACH).m_82381_(hitbox(target));
    }

    /** Attack bounding box with the riding mount (if any) folded in, expanded in XZ. */
    protected AABB getAttackBoundingBox(double horizontalExpansion) {
        final Entity vehicle = m_20202_();
        final AABB aabb;

        // The mount only widens the box in X and Z; Y always comes from this entity's own box, so
        // a tall mount does not add vertical reach.
        if (vehicle != null) {
            AABB mount = vehicle.m_20191_();
            AABB own = m_20191_();
            aabb = new AABB(
                    Math.min(own.f_82288_, mount.f_82288_),
                    own.f_82289_,
                    Math.min(own.f_82290_, mount.f_82290_),
                    Math.max(own.f_82291_, mount.f_82291_),
                    own.f_82292_,
                    Math.max(own.f_82293_, mount.f_82293_)
            );
        } else {
            aabb = m_20191_();
        }

        // The expansion is horizontal only; the height of the box is unchanged.
        return aabb.m_82377_(horizontalExpansion, 0, horizontalExpansion);
    }

    /**
     * Target's bounding box for the melee check: when riding, the box starts no
     * lower than the target's seat height.
     */
    private static AABB hitbox(LivingEntity target) {
        AABB box = target.m_20191_();
        if (target.m_20202_() != null) {
            // Math.max keeps the raised lower edge from ever dropping below the box's own bottom.
            double seatY = target.m_20186_() - target.m_6049_();
            return box.m_165887_(Math.max(seatY, box.f_82289_));
        }
        return box;
    }

    // -------------------------- Attack properties ------------------------ //

    public boolean isRanged() {
        return isRanged;
    }

    void setRanged(boolean value) {
        isRanged = value;
    }

    // ------------------------------ Ammo --------------------------------- //

    @Override
    public void m_6504_(LivingEntity target, float power) {
        // Throw the held iceball, or a fresh one if none is held
        final ItemStack stack;

        ItemStack mainHandStack = m_21205_();
        if (mainHandStack.m_150930_(IceItems.ICE_BALL.get())) {
            stack = mainHandStack;
        } else {
            stack = new ItemStack(IceItems.ICE_BALL.get());
        }
        // Slightly corrects the trajectory in order to hit the target
        IceBall projectile = new IceBall(m_9236_(), this, stack);
        double xd = target.m_20185_() - m_20185_();
        // Aims at one third of the target's height, measured from the projectile's own Y rather
        // than this entity's.
        double yd = target.m_20227_(1.0D / 3.0D) - projectile.m_20186_();
        double zd = target.m_20189_() - m_20189_();

        double horizontalDistance = Math.sqrt(xd * xd + zd * zd);

        // The projectile is only aimed and added on the server. Sound and arm swing still run on
        // both sides.
        if (m_9236_() instanceof ServerLevel serverLevel) {
            // The upward bias grows with horizontal distance: a target 10 blocks away adds 10 ×
            // 0.12 = 1.2 to the vertical component.
            projectile.m_6686_(xd, yd + horizontalDistance * TRAJECTORY_CORRECTION, zd, 1.6f,
                    rangedAttackUncertainty());
            serverLevel.m_7967_(projectile);
        }

        // The random value lies in [0, 1), so the pitch falls between 1/1.2 ≈ 0.83 and 1/0.8 =
        // 1.25.
        m_5496_(SoundEvents.f_12473_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
        m_6674_(InteractionHand.MAIN_HAND);
    }

    /** Higher difficulty has less inaccuracy: 14 (peaceful) down to 2 (hard). */
    private float rangedAttackUncertainty() {
        return 14 - m_9236_().m_46791_().m_19028_() * 4;
    }

    protected boolean shouldDoRangedAttack() {
        // Only throw while holding an ice ball
        if (!m_21205_().m_150930_(IceItems.ICE_BALL.get())) {
            return false;
        }

        LivingEntity target = m_5448_();
        if (target == null || !target.m_6084_()) {
            return false;
        }

        // Distance defines attack mode
        float rangeThreshold = (isRanged ? MELEE_MODE_DISTANCE_SQR : RANGED_MODE_DISTANCE_SQR);
        if (m_20280_(target) >= rangeThreshold) { // Far enough to throw an ice ball
            return true;
        }

        // Close enough to hit in melee
        if (m_217066_(target)) {
            return false;
        }

        // Otherwise throw only while following an unfinished path that ends at the target
        Path path = (f_21344_.m_26570_() != null
                ? f_21344_.m_26570_()
                : f_21344_.m_6570_(target, 0));
        return path != null
                && path.m_77406_().equals(target.m_20183_())
                && !path.m_77403_();
    }

    // Ranged attack interval depends on the difficulty
    private int getRangedAttackIntervalMin() {
        // Resulting intervals in ticks: peaceful and normal 20–40, easy 60–60, hard 15–30. Easy is
        // the slowest and has no spread.
        final float scaling = switch (m_9236_().m_46791_()) {
            case PEACEFUL, NORMAL -> 1.0f;
            case EASY -> 3.0f;
            case HARD -> 0.75f;
        };
        // The cast truncates; every scaling used here yields a whole number (0.75 × 20 = 15).
        return (int) (20 * scaling);
    }

    private int getRangedAttackIntervalMax() {
        final float scaling = switch (m_9236_().m_46791_()) {
            case PEACEFUL, NORMAL -> 2.0f;
            case EASY -> 3.0f;
            case HARD -> 1.5f;
        };
        return (int) (20 * scaling);
    }

    @Override
    public void m_6034_(double x, double y, double z) {
        // When a baby rides an adult chicken, place it on the jockey seat
        // instead of the given position
        Vec3 seat = snapshotJockeySeat();
        // Both position setters use the jockey seat, so every teleport or sync while riding lands
        // on the seat.
        if (seat != null) {
            super.m_6034_(seat.f_82479_, seat.f_82480_, seat.f_82481_);
        } else {
            super.m_6034_(x, y, z);
        }
    }

    @Override
    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        // Same as above
        Vec3 seat = snapshotJockeySeat();
        if (seat != null) {
            super.m_7678_(seat.f_82479_, seat.f_82480_, seat.f_82481_, yaw, pitch);
        } else {
            super.m_7678_(x, y, z, yaw, pitch);
        }
    }

    /**
     * The seat position where this baby Frostbite rides, or {@code null} when
     * it is not a baby riding an adult chicken.
     */
    @Nullable
    private Vec3 snapshotJockeySeat() {
        // An exact type check, so only a plain adult chicken carrying a baby Frostbite qualifies.
        if (!(m_20202_() instanceof Chicken chicken)
                || chicken.m_6095_() != EntityType.f_20555_ || chicken.m_6162_() || !m_6162_()) {
            return null;
        }
        // 0.017453292 converts degrees to radians; the yaw is negated before rotating.
        Vec3 point = snapshotYRot(CHICKEN_PASSENGER_POINT, -chicken.m_146908_() * 0.017453292F);
        Vec3 position = chicken.m_20182_().m_82549_(point);
        Vec3 offset = snapshotYRot(BABY_VEHICLE_POINT, -m_146908_() * 0.017453292F);
        // Subtracting this entity's own rotated offset puts its attachment point on the seat.
        return new Vec3(position.f_82479_ - offset.f_82479_,
                position.f_82480_ - offset.f_82480_, position.f_82481_ - offset.f_82481_);
    }

    /** Rotates (x, y, z) by the given angle about the y-axis. */
    private static Vec3 snapshotYRot(Vec3 p, float radians) {
        float cos = snapshotCos(radians);
        float sin = snapshotSin(radians);
        // Rotation about the y-axis; y passes through unchanged.
        return new Vec3(p.f_82479_ * cos + p.f_82481_ * sin, p.f_82480_,
                p.f_82481_ * cos - p.f_82479_ * sin);
    }

    // Sine lookup-table entry computed on demand: the angle is quantized to
    // 65536 steps per full turn.
    private static float snapshotSinTable(int index) {
        // 10430.378... is 65536 steps divided by 2π, so index 16384 is a quarter turn.
        return (float) Math.sin(index / 10430.378350470453D);
    }

    private static float snapshotSin(double radians) {
        // Adding 0.5 rounds to the nearest step, and & 65535 wraps any angle into one turn.
        // Negative angles use the odd symmetry of sine.
        return radians >= 0.0D
                ? snapshotSinTable((int) ((long) (radians * 10430.378350470453D + 0.5D) & 65535L))
                : -snapshotSinTable((int) ((long) (-radians * 10430.378350470453D + 0.5D) & 65535L));
    }

    private static float snapshotCos(double radians) {
        // Cosine is the same table shifted by a quarter turn (16384). Negative angles use the even
        // symmetry of cosine.
        return radians >= 0.0D
                ? snapshotSinTable((int) ((long) (radians * 10430.378350470453D + 16384.0D + 0.5D) & 65535L))
                : snapshotSinTable((int) ((long) (-radians * 10430.378350470453D + 16384.0D + 0.5D) & 65535L));
    }
}
