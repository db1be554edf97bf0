/*
 * Implements a water-bound TamableAnimal nautilus that can be saddled, armored, ridden and dashed,
 * and that targets certain creatures while m_21824_ is false. Rider input becomes a travel vector
 * built from strafe, forward sign and pitch. A charged jump is stored as a pending scale and spent
 * on the next ridden tick by executeRidersJump. Both rider and AI dashes share the unsynced
 * dashCooldown counter and the synced DASH flag, and a client-side DASH change restarts the local
 * counter. Saddle, armor and warm variant live in synced entity data and round-trip through the
 * saved tag, and every armor change first removes the three fixed-ID attribute modifiers and then
 * reapplies them.
 */
package com.dalnefen.entity;

import com.dalnefen.ModEffects;
import com.dalnefen.ModSounds;
import com.dalnefen.inventory.NautilusMenu;
import com.dalnefen.item.NautilusArmorItem;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class ZombieNautilusEntity extends TamableAnimal implements PlayerRideableJumping, Saddleable, NautilusLike {
    /**
     * Set by both dash paths and by the DASH change callback, then counted down once per tick.
     * When it reaches 0 the ready sound plays, so dashes are at least 40 ticks apart.
     */
    private static final int DASH_COOLDOWN_TICKS = 40;
    /**
     * Dash impulse multipliers, further scaled by the f_22279_ attribute (1.10 at creation). A
     * full player charge in water gives 1.2 × 1.0 × 1.10 = 1.32 along the look vector; on land it
     * gives 0.5 × 1.10 = 0.55.
     */
    private static final float DASH_MOMENTUM_IN_WATER = 1.2F;
    private static final float DASH_MOMENTUM_ON_LAND = 0.5F;
    /**
     * Multiplied by the f_22279_ attribute to get ridden speed: 1.10 × 0.0325 = 0.03575 in water
     * and 1.10 × 0.02 = 0.022 on land.
     */
    private static final float RIDDEN_SPEED_MODIFIER_IN_WATER = 0.0325F;
    private static final float RIDDEN_SPEED_MODIFIER_ON_LAND = 0.02F;
    /**
     * Because the refresh interval (40) is shorter than the duration (60), the effect on a player
     * rider is renewed before it can run out. An effect applied at tick 1010 would last to 1070,
     * but the refresh at 1040 extends it to 1100.
     */
    private static final int EFFECT_DURATION = 60;
    private static final int EFFECT_REFRESH_RATE = 40;
    /**
     * Radius 32 is used while unsaddled and 16 while saddled. Re-anchoring happens only past
     * radius plus the 8-block buffer, so 40 or 24.
     */
    private static final int SMALL_RESTRICTION_RADIUS = 16;
    private static final int LARGE_RESTRICTION_RADIUS = 32;
    private static final int RESTRICTION_RADIUS_BUFFER = 8;

    /**
     * Accepted by m_6898_ once m_21824_ is true, replacing the taming items used before that.
     */
    public static final TagKey<Item> ZOMBIE_NAUTILUS_HEAL_FOOD =
            TagKey.m_203882_(Registries.f_256913_, ResourceLocation.fromNamespaceAndPath("minecraft", "zombie_nautilus_heal_food"));
    /**
     * The dash flag is synced so both sides can see it. The tick loop clears it a few ticks after
     * a dash starts.
     */
    private static final EntityDataAccessor<Boolean> DASH = SynchedEntityData.m_135353_(ZombieNautilusEntity.class,
            EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SADDLE_ID = SynchedEntityData.m_135353_(ZombieNautilusEntity.class,
            EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<ItemStack> DATA_ARMOR_ID = SynchedEntityData.m_135353_(ZombieNautilusEntity.class,
            EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<Boolean> DATA_WARM = SynchedEntityData.m_135353_(ZombieNautilusEntity.class,
            EntityDataSerializers.f_135035_);
    private static final TagKey<Biome> SPAWNS_CORAL_VARIANT =
            TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("minecraft", "spawns_coral_variant_zombie_nautilus"));
    /**
     * Not synced. Each side keeps its own count, and the client count is restarted from m_7350_
     * when DASH changes.
     */
    private int dashCooldown = 0;
    /**
     * Written by m_7888_ as jump / 100, so a charge of 75 becomes 0.75. It is consumed and zeroed
     * in m_274498_.
     */
    protected float playerJumpPendingScale;

    public ZombieNautilusEntity(EntityType<? extends ZombieNautilusEntity> entityType, Level level) {
        super(entityType, level);
        // A water cost of 0 for BlockPathTypes.WATER keeps water cells from being penalised when
        // paths are planned.
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.011F, 0.0F, true);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 15.0D)
                .m_22268_(Attributes.f_22279_, 1.10D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22278_, 0.3D);
    }

    @Override
    protected void m_8099_() {
        // The dash attack at priority 1 is not wrapped, so it can still run while a Mob rider
        // controls. The four wrapped goals stand down whenever m_6688_ returns a Mob.
        this.f_21345_.m_25352_(1, new ZombieNautilusDashAttackGoal(this, 1.00D));
        this.f_21345_.m_25352_(2, new MobControlledPause(this, new TemptGoal(this, 1.3D, Ingredient.m_204132_(NautilusEntity.NAUTILUS_FOOD), false)));
        this.f_21345_.m_25352_(3, new MobControlledPause(this, new RandomSwimmingGoal(this, 1.00D, 10)));
        this.f_21345_.m_25352_(4, new MobControlledPause(this, new LookAtPlayerGoal(this, Player.class, 8.0F)));
        this.f_21345_.m_25352_(5, new MobControlledPause(this, new RandomLookAroundGoal(this)));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2,
                new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false,
                        target -> !this.m_21824_()
                                && this.m_20069_()
                                && target.m_20069_()
                                && target.m_6095_().m_204039_(NautilusEntity.NAUTILUS_HOSTILES)));
    }

    @Override
    public boolean m_6898_(ItemStack itemStack) {
        // The accepted food switches with m_21824_. m_6071_ uses this both to heal and to keep
        // food-holding players from mounting.
        return !this.m_21824_()
                ? itemStack.m_204117_(NautilusEntity.NAUTILUS_TAMING_ITEMS)
                : itemStack.m_204117_(ZOMBIE_NAUTILUS_HEAL_FOOD);
    }

    @Override
    protected void m_142075_(Player player, InteractionHand hand, ItemStack itemStack) {
        // Bucket foods are swapped through ItemUtils for a new Items.f_42447_ stack instead of
        // taking the default consumption path.
        if (itemStack.m_204117_(NautilusEntity.NAUTILUS_BUCKET_FOOD)) {
            player.m_21008_(hand, ItemUtils.m_41813_(itemStack, player, new ItemStack(Items.f_42447_)));
        } else {
            super.m_142075_(player, hand, itemStack);
        }
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    @Override
    public float m_5610_(BlockPos pos, LevelReader level) {
        return 0.0F;
    }

    @Override
    public boolean m_6914_(LevelReader level) {
        return level.m_45784_(this);
    }

    @Override
    protected boolean m_7310_(Entity entity) {
        // A passenger is accepted only while m_20160_ is false, which limits the entity to a
        // single rider.
        return !this.m_20160_();
    }

    @Override
    public double m_6048_() {
        return 0.925;
    }

    @Override
    @Nullable
    public LivingEntity m_6688_() {
        // A Player passenger controls only while saddled. A Mob passenger controls only while
        // m_21525_ is false. Any other case, including a player on an unsaddled nautilus, falls
        // back to super.
        Entity controlling = this.m_146895_();
        if (this.m_6254_() && controlling instanceof Player player) {
            return player;
        }
        if (!this.m_21525_() && controlling instanceof Mob rider) {
            return rider;
        }
        return super.m_6688_();
    }

    @Override
    protected void m_8022_() {
        // Goals that use the JUMP flag are disabled while this entity's vehicle is a Boat.
        boolean jumpingEnabled = !(this.m_20202_() instanceof Boat);
        this.f_21345_.m_25360_(Goal.Flag.JUMP, jumpingEnabled);
    }

    /**
     * Wrapper that lets a goal run only while no Mob controls this entity; every lifecycle call is
     * forwarded unchanged.
     */
    private static final class MobControlledPause extends Goal {
        private final Mob mob;
        private final Goal delegate;

        MobControlledPause(Mob mob, Goal delegate) {
            this.mob = mob;
            this.delegate = delegate;
            // Copying the delegate's flags makes the wrapper claim the same control slots that the
            // delegate would.
            this.m_7021_(delegate.m_7684_());
        }

        private boolean mobControlled() {
            return this.mob.m_6688_() instanceof Mob;
        }

        @Override
        public boolean m_8036_() {
            // The check is repeated in m_8045_, so a goal already running reports that it cannot
            // continue as soon as a Mob takes control.
            return !this.mobControlled() && this.delegate.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            return !this.mobControlled() && this.delegate.m_8045_();
        }

        @Override
        public boolean m_6767_() {
            return this.delegate.m_6767_();
        }

        @Override
        public void m_8056_() {
            this.delegate.m_8056_();
        }

        @Override
        public void m_8041_() {
            this.delegate.m_8041_();
        }

        @Override
        public void m_8037_() {
            this.delegate.m_8037_();
        }

        @Override
        public boolean m_183429_() {
            return this.delegate.m_183429_();
        }
    }

    @Override
    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        super.m_19956_(passenger, moveFunction);
        // The rider's rotation is clamped only after the base positioning has run for this tick.
        ModernRiderAttachments.clampRiderRotation(this, passenger);
    }

    @Override
    protected Vec3 m_274312_(Player player, Vec3 input) {
        // Only the sign of the forward input matters, not its size. At pitch 30° with forward
        // input, forward = cos = 0.866 and vertical = −sin = −0.5. With backward input both values
        // are multiplied by −0.5, giving −0.433 and 0.25.
        float strafe = player.f_20900_;
        float forward = 0.0F;
        float vertical = 0.0F;
        if (player.f_20902_ != 0.0F) {
            // Forward input follows the rider's pitch; backward input is halved and reversed.
            float movePitchCosine = Mth.m_14089_(player.m_146909_() * (float) (Math.PI / 180.0));
            float movePitchSine = -Mth.m_14031_(player.m_146909_() * (float) (Math.PI / 180.0));
            if (player.f_20902_ < 0.0F) {
                movePitchCosine *= -0.5F;
                movePitchSine *= -0.5F;
            }
            vertical = movePitchSine;
            forward = movePitchCosine;
        }
        return new Vec3(strafe, vertical, forward);
    }

    protected Vec2 getRiddenRotation(LivingEntity rider) {
        // The rider's pitch is halved here, so a rider at 40° tilts the body to 20°, while yaw is
        // passed through unchanged.
        return new Vec2(rider.m_146909_() * 0.5F, rider.m_146908_());
    }

    @Override
    protected void m_274498_(Player player, Vec3 travelVec) {
        super.m_274498_(player, travelVec);
        Vec2 rotation = this.getRiddenRotation(player);
        float newYaw = this.m_146908_();
        // Yaw moves halfway toward the rider's yaw each tick. From 0° toward 90° it goes to 45°,
        // then 67.5°, then 78.75°.
        float diff = Mth.m_14177_(rotation.f_82471_ - newYaw);
        newYaw += diff * 0.5F;
        this.m_19915_(newYaw, rotation.f_82470_);
        // The eased yaw is copied into f_20885_, f_20883_ and f_19859_ so that all of them share
        // one value this tick.
        this.f_20885_ = newYaw;
        this.f_20883_ = newYaw;
        this.f_19859_ = newYaw;
        // The stored charge fires only while f_20899_ is false. It is cleared either way, so an
        // unused charge never carries over to a later tick.
        if (this.playerJumpPendingScale > 0.0F && !this.f_20899_) {
            this.executeRidersJump(this.playerJumpPendingScale, player);
        }
        this.playerJumpPendingScale = 0.0F;
    }

    @Override
    public void m_7023_(Vec3 travelVec) {
        // This custom path is taken only in water, with a passenger, and while saddled. Speed from
        // m_6113_ is applied along travelVec, then velocity is damped to 90% each tick. With no
        // input, 0.9^10 ≈ 0.35 of the speed is left after ten ticks.
        if (this.m_20069_() && this.m_20160_() && this.m_6254_()) {
            float speed = this.m_6113_();
            this.m_19920_(speed, travelVec);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.90));
        } else {
            super.m_7023_(travelVec);
        }
    }

    @Override
    protected float m_245547_(Player player) {
        return this.m_20069_()
                ? (float) this.m_21133_(Attributes.f_22279_) * RIDDEN_SPEED_MODIFIER_IN_WATER
                : (float) this.m_21133_(Attributes.f_22279_) * RIDDEN_SPEED_MODIFIER_ON_LAND;
    }

    protected void doPlayerRide(Player player) {
        // Mounting is done only where m_5776_ is false; the client side just returns its result.
        if (!this.m_9236_().m_5776_()) {
            player.m_20329_(this);
        }
    }

    private int getNautilusRestrictionRadius() {
        return !this.m_6254_() ? LARGE_RESTRICTION_RADIUS : SMALL_RESTRICTION_RADIUS;
    }

    private void checkRestriction() {
        // Skipped while m_21523_ or m_20160_ is true, or while m_21824_ is false. Otherwise the
        // entity is re-anchored at its current block when it has no anchor, when it is beyond
        // radius + 8 from the anchor, or when the stored radius differs. For example, saddling
        // changes the wanted radius from 32 to 16, which triggers a re-anchor.
        if (this.m_21523_() || this.m_20160_() || !this.m_21824_()) {
            return;
        }
        int radius = this.getNautilusRestrictionRadius();
        if (!this.m_21536_()
                || !this.m_21534_().m_203195_(this.m_20182_(), radius + RESTRICTION_RADIUS_BUFFER)
                || radius != this.m_21535_()) {
            this.m_21446_(this.m_20183_(), radius);
        }
    }

    @Override
    protected void m_8024_() {
        // The anchor is checked before the base server AI step runs, so that step sees the current
        // radius.
        this.checkRestriction();
        super.m_8024_();
    }

    private void applyEffects() {
        if (this.m_146895_() instanceof Player player) {
            boolean hasBreath = player.m_21023_(ModEffects.BREATH_OF_THE_NAUTILUS.get());
            // Game time is tested modulo 40, so the refresh lands on ticks 40, 80 and so on,
            // regardless of when riding began.
            boolean shouldRefresh = this.m_9236_().m_46467_() % EFFECT_REFRESH_RATE == 0L;
            if (!hasBreath || shouldRefresh) {
                player.m_7292_(new MobEffectInstance(
                        ModEffects.BREATH_OF_THE_NAUTILUS.get(),
                        EFFECT_DURATION,
                        0,
                        true,
                        true,
                        true));
            }
        }
    }

    private void spawnBubbles() {
        double speed = this.m_20184_().m_82553_();
        // The chance is bounded between 0.15 and 1: 15% when still, 40% at speed 0.2, and certain
        // at 0.5 and above.
        double bubbleChance = Mth.m_14008_(speed * 2.0D, 0.15F, 1.00F);
        if (this.f_19796_.m_188501_() < bubbleChance) {
            float currentYaw = this.m_146908_();
            // Pitch is kept within ±10° so the spawn point, 1.1 blocks behind the body along the
            // view vector, stays near body height.
            float clampedPitch = Mth.m_14036_(this.m_146909_(), -10.0F, 10.0F);
            Vec3 view = this.m_20171_(clampedPitch, currentYaw);
            // Each velocity component is random in ±0.5 × particleSpeed, and particleSpeed grows
            // with the entity's own speed, up to 0.8 × (1 + speed).
            double particleSpeed = this.f_19796_.m_188500_() * 0.8D * (1.0D + speed);
            double xDir = (this.f_19796_.m_188501_() - 0.5D) * particleSpeed;
            double yDir = (this.f_19796_.m_188501_() - 0.5D) * particleSpeed;
            double zDir = (this.f_19796_.m_188501_() - 0.5D) * particleSpeed;
            this.m_9236_().m_7106_(
                    ParticleTypes.f_123795_,
                    this.m_20185_() - view.f_82479_ * 1.1D,
                    this.m_20186_() - view.f_82480_ + 0.25D,
                    this.m_20189_() - view.f_82481_ * 1.1D,
                    xDir,
                    yDir,
                    zDir);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().m_5776_()) {
            this.applyEffects();
        }
        // The dashing flag only lasts for the first 5 ticks of the cooldown.
        if (this.isDashing() && this.dashCooldown < DASH_COOLDOWN_TICKS - 5) {
            this.setDashing(false);
        }
        if (this.dashCooldown > 0) {
            --this.dashCooldown;
            // The counter runs on both sides, so the ready sound comes from whichever side reaches
            // 0.
            if (this.dashCooldown == 0) {
                this.m_5496_(this.getDashReadySound(), this.m_6121_(), this.m_6100_());
            }
        }

        if (this.m_20069_()) {
            this.spawnBubbles();
        }
    }

    public boolean m_7132_() {
        // The charge bar is available only while saddled.
        return this.m_6254_();
    }

    public void m_7888_(int jump) {
        // Charges are ignored while unsaddled or cooling down. A charge of 0 leaves a scale of 0,
        // which m_274498_ never fires.
        if (!this.m_6254_() || this.dashCooldown > 0) {
            return;
        }
        this.playerJumpPendingScale = jump / 100.0F;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DASH, false);
        this.f_19804_.m_135372_(DATA_SADDLE_ID, false);
        this.f_19804_.m_135372_(DATA_ARMOR_ID, ItemStack.f_41583_);
        this.f_19804_.m_135372_(DATA_WARM, false);
    }

    public boolean isWarmVariant() {
        return this.f_19804_.m_135370_(DATA_WARM);
    }

    public void setWarmVariant(boolean warm) {
        this.f_19804_.m_135381_(DATA_WARM, warm);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
            MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        // The variant is fixed at spawn from whether the biome at the spawn block is in
        // SPAWNS_CORAL_VARIANT.
        this.setWarmVariant(level.m_204166_(this.m_20183_()).m_203656_(SPAWNS_CORAL_VARIANT));
        return super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
    }

    public boolean isDashing() {
        return this.f_19804_.m_135370_(DASH);
    }

    public void setDashing(boolean val) {
        this.f_19804_.m_135381_(DASH, val);
    }

    protected void executeRidersJump(float jumpPower, Player player) {
        // The push follows the rider's look vector, not the entity's own, and is scaled by the
        // charge. Half a charge in water gives 1.2 × 0.5 × 1.10 = 0.66.
        float momentum = this.m_20069_() ? DASH_MOMENTUM_IN_WATER : DASH_MOMENTUM_ON_LAND;
        this.m_246865_(player.m_20154_().m_82490_(momentum * jumpPower * this.m_21133_(Attributes.f_22279_)));
        this.dashCooldown = DASH_COOLDOWN_TICKS;
        this.setDashing(true);
        this.f_19812_ = true;
    }

    public void performDashAttack(LivingEntity target) {
        // The cooldown is shared with rider dashes, so an AI dash cannot follow a player dash
        // within 40 ticks.
        if (this.dashCooldown > 0) {
            return;
        }
        Vec3 toTarget = target.m_20182_().m_82546_(this.m_20182_());
        // Within 0.01 blocks of the target (squared length 0.0001 or less), the entity's own look
        // vector is used instead of normalising a near-zero vector. No charge factor applies, so
        // this matches a full rider charge.
        Vec3 direction = toTarget.m_82556_() > 0.0001D ? toTarget.m_82541_() : this.m_20154_();
        float momentum = this.m_20069_() ? DASH_MOMENTUM_IN_WATER : DASH_MOMENTUM_ON_LAND;
        this.m_246865_(direction.m_82490_(momentum * this.m_21133_(Attributes.f_22279_)));
        this.dashCooldown = DASH_COOLDOWN_TICKS;
        this.setDashing(true);
        this.f_19812_ = true;
        this.m_5496_(this.getDashSound(), this.m_6121_(), this.m_6100_());
    }

    @Override
    public void m_7199_(int strength) {
        // Sets the flag and plays the sound but leaves the cooldown alone. On a side where
        // f_19803_ is false, the m_7350_ callback then starts the counter if it was 0.
        this.m_5496_(this.getDashSound(), this.m_6121_(), this.m_6100_());
        this.setDashing(true);
    }

    public int m_245614_() {
        return this.dashCooldown;
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // A counter that is already running is kept, so the flag clearing at 34 does not reset it.
        // Only a change while the counter is idle starts a new 40-tick count.
        if (!this.f_19803_ && DASH.equals(key)) {
            this.dashCooldown = this.dashCooldown == 0 ? DASH_COOLDOWN_TICKS : this.dashCooldown;
        }
        super.m_7350_(key);
    }

    @Override
    public void m_8012_() {
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    @Nullable
    protected SoundEvent getDashSound() {
        return this.m_5842_() ? ModSounds.NAUTILUS_DASH.get() : ModSounds.ZOMBIE_NAUTILUS_DASH_ON_LAND.get();
    }

    @Nullable
    protected SoundEvent getDashReadySound() {
        return this.m_5842_() ? ModSounds.ZOMBIE_NAUTILUS_DASH_READY.get() : ModSounds.ZOMBIE_NAUTILUS_DASH_READY_ON_LAND.get();
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Steps are tried in order, and the first match returns. They are: menu (m_21824_ and
        // m_36341_), saddle, armor equip, armor removal with Items.f_42574_, taming, healing, then
        // riding.
        this.m_21530_();
        ItemStack mainHandItem = player.m_21120_(hand);
        if (this.m_21824_() && player.m_36341_()) {
            this.m_213583_(player);
            return InteractionResult.m_19078_(this.m_9236_().m_5776_());
        }
        if (!mainHandItem.m_41619_()) {
            // The saddle is accepted only while not already saddled and m_6741_ holds. One item is
            // taken unless the player's f_35937_ ability flag is set.
            if (mainHandItem.m_41720_() == Items.f_42450_ && !this.m_6254_() && this.m_6741_()) {
                this.m_5853_(SoundSource.NEUTRAL);
                if (!player.m_150110_().f_35937_) {
                    mainHandItem.m_41774_(1);
                }
                return InteractionResult.m_19078_(this.m_9236_().m_5776_());
            }
            if (mainHandItem.m_41720_() instanceof NautilusArmorItem && this.getBodyArmorItem().m_41619_()) {
                // Armor goes only into an empty slot, and m_41620_ takes exactly one item from the
                // held stack.
                this.setBodyArmorItem(mainHandItem.m_41620_(1));
                return InteractionResult.m_19078_(this.m_9236_().m_5776_());
            }
            if (mainHandItem.m_150930_(Items.f_42574_) && !this.getBodyArmorItem().m_41619_()) {
                // On the server the armor is dropped as an item, the slot is emptied through
                // setBodyArmorItem so the modifiers are removed, and the tool takes 1 damage.
                if (!this.m_9236_().m_5776_()) {
                    this.m_19983_(this.getBodyArmorItem());
                    this.setBodyArmorItem(ItemStack.f_41583_);
                    mainHandItem.m_41622_(1, player, p -> p.m_21190_(hand));
                }
                return InteractionResult.m_19078_(this.m_9236_().m_5776_());
            }
        }
        if (!mainHandItem.m_41619_()) {
            if (!this.m_9236_().m_5776_() && !this.m_21824_() && mainHandItem.m_204117_(NautilusEntity.NAUTILUS_TAMING_ITEMS)) {
                this.m_142075_(player, hand, mainHandItem);
                this.tryToTame(player);
                return InteractionResult.SUCCESS;
            }
            if (this.m_6898_(mainHandItem) && this.m_21223_() < this.m_21233_()) {
                Item foodItem = mainHandItem.m_41720_();
                FoodProperties foodProperties = foodItem.m_41473_();
                // Healing is twice the food's nutrition, so nutrition 3 heals 6. A food with no
                // properties heals 1. At full health this branch is skipped.
                this.m_5634_(foodProperties != null ? 2 * foodProperties.m_38744_() : 1.0F);
                this.m_142075_(player, hand, mainHandItem);
                this.playEatingSound();
                return InteractionResult.SUCCESS;
            }
        }
        // A player holding accepted food is never mounted, so food at full health falls through to
        // super.
        if (this.m_21824_() && !player.m_36341_() && !this.m_6898_(mainHandItem)) {
            this.doPlayerRide(player);
            return InteractionResult.m_19078_(this.m_9236_().m_5776_());
        }
        return super.m_6071_(player, hand);
    }

    private void tryToTame(Player player) {
        // Taming succeeds when m_188503_(3) returns 0. On success, m_21828_ is called with the
        // player, navigation is stopped and event byte 7 is sent; otherwise byte 6 is sent. The
        // eating sound plays in both cases.
        if (this.f_19796_.m_188503_(3) == 0) {
            this.m_21828_(player);
            this.f_21344_.m_26573_();
            this.m_9236_().m_7605_(this, (byte) 7);
        } else {
            this.m_9236_().m_7605_(this, (byte) 6);
        }
        this.playEatingSound();
    }

    protected void playEatingSound() {
        this.m_5496_(ModSounds.ZOMBIE_NAUTILUS_EAT.get(), this.m_6121_(), this.m_6100_());
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    public void m_213583_(Player player) {
        NautilusMenu.openFor(this, player);
    }

    @Override
    public boolean m_6741_() {
        // Since m_6162_ is always false here, this reduces to being alive with m_21824_ true.
        return this.m_6084_() && !this.m_6162_() && this.m_21824_();
    }

    @Override
    public void m_5853_(@Nullable SoundSource source) {
        // The flag is always set. A sound plays only when a source is given, as m_6071_ does with
        // NEUTRAL.
        this.f_19804_.m_135381_(DATA_SADDLE_ID, true);
        if (source != null) {
            this.m_9236_().m_6269_(null, this, this.m_246265_(), source, 0.5F, 1.0F);
        }
    }

    @Override
    public boolean m_6254_() {
        return this.f_19804_.m_135370_(DATA_SADDLE_ID);
    }

    public SoundEvent m_246265_() {
        return this.m_5842_() ? ModSounds.NAUTILUS_SADDLE_UNDERWATER_EQUIP.get() : ModSounds.NAUTILUS_SADDLE_EQUIP.get();
    }

    @Override
    public ItemStack getBodyArmorItem() {
        return this.f_19804_.m_135370_(DATA_ARMOR_ID);
    }

    @Override
    public void setBodyArmorItem(ItemStack item) {
        // Modifiers are removed by fixed ID before the new stack is stored, so a swap never leaves
        // two modifiers with the same ID. An equip sound plays for any non-empty new item; the
        // unequip sound plays only when emptying an occupied slot.
        ItemStack oldItem = this.getBodyArmorItem();
        this.removeArmorAttributes(oldItem);
        this.f_19804_.m_135381_(DATA_ARMOR_ID, item);
        this.applyArmorAttributes(item);
        if (!item.m_41619_()) {
            this.m_9236_().m_6269_(null, this, ModSounds.ARMOR_EQUIP_NAUTILUS.get(), SoundSource.NEUTRAL, 1.0F,
                    1.0F);
        } else if (!oldItem.m_41619_()) {
            this.m_9236_().m_6269_(null, this, ModSounds.ARMOR_UNEQUIP_NAUTILUS.get(), SoundSource.NEUTRAL, 1.0F,
                    1.0F);
        }
    }

    /**
     * Fixed IDs let removeArmorAttributes find these modifiers again, including after a reload.
     */
    private static final java.util.UUID ARMOR_MODIFIER_ID =
            java.util.UUID.fromString("7a1e2c3d-4b5a-4c6d-8e9f-0a1b2c3d4e5f");
    private static final java.util.UUID ARMOR_TOUGHNESS_MODIFIER_ID =
            java.util.UUID.fromString("8b2f3d4e-5c6b-4d7e-9f0a-1b2c3d4e5f6a");
    private static final java.util.UUID ARMOR_KNOCKBACK_MODIFIER_ID =
            java.util.UUID.fromString("9c3a4e5f-6d7c-4e8f-a01b-2c3d4e5f6a7b");

    private void applyArmorAttributes(ItemStack item) {
        // Only NautilusArmorItem stacks add anything. Armor is always added, even at 0, while
        // toughness and knockback resistance are added only when above 0.
        if (item.m_41720_() instanceof NautilusArmorItem armorItem) {
            AttributeInstance armor = this.m_21051_(Attributes.f_22284_);
            AttributeInstance toughness = this.m_21051_(Attributes.f_22285_);
            AttributeInstance knockback = this.m_21051_(Attributes.f_22278_);
            if (armor != null) {
                armor.m_22118_(new AttributeModifier(ARMOR_MODIFIER_ID, "Nautilus armor",
                        armorItem.getArmor(), AttributeModifier.Operation.ADDITION));
            }
            if (toughness != null && armorItem.getToughness() > 0.0F) {
                toughness.m_22118_(new AttributeModifier(ARMOR_TOUGHNESS_MODIFIER_ID, "Nautilus armor toughness",
                        armorItem.getToughness(), AttributeModifier.Operation.ADDITION));
            }
            if (knockback != null && armorItem.getKnockbackResistance() > 0.0F) {
                knockback.m_22118_(new AttributeModifier(ARMOR_KNOCKBACK_MODIFIER_ID,
                        "Nautilus armor knockback resistance", armorItem.getKnockbackResistance(),
                        AttributeModifier.Operation.ADDITION));
            }
        }
    }

    /**
     * The argument is not read; all three IDs are removed whatever item was equipped.
     */
    private void removeArmorAttributes(ItemStack item) {
        AttributeInstance armor = this.m_21051_(Attributes.f_22284_);
        AttributeInstance toughness = this.m_21051_(Attributes.f_22285_);
        AttributeInstance knockback = this.m_21051_(Attributes.f_22278_);
        if (armor != null) {
            armor.m_22120_(ARMOR_MODIFIER_ID);
        }
        if (toughness != null) {
            toughness.m_22120_(ARMOR_TOUGHNESS_MODIFIER_ID);
        }
        if (knockback != null) {
            knockback.m_22120_(ARMOR_KNOCKBACK_MODIFIER_ID);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Armor is written only when present, which is why loading checks for the key.
        tag.m_128379_("Saddle", this.m_6254_());
        tag.m_128359_("variant", this.isWarmVariant() ? "minecraft:warm" : "minecraft:temperate");
        if (!this.getBodyArmorItem().m_41619_()) {
            tag.m_128365_("BodyArmorItem", this.getBodyArmorItem().m_41739_(new CompoundTag()));
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_19804_.m_135381_(DATA_SADDLE_ID, tag.m_128471_("Saddle"));
        // Any variant string other than "minecraft:warm", including a missing one, loads as
        // temperate.
        this.setWarmVariant("minecraft:warm".equals(tag.m_128461_("variant")));
        if (tag.m_128441_("BodyArmorItem")) {
            // Armor is written straight into synced data rather than through setBodyArmorItem, so
            // loading plays no sound. When the key is absent, the current armor and its modifiers
            // stay as they are.
            ItemStack stack = ItemStack.m_41712_(tag.m_128469_("BodyArmorItem"));
            this.removeArmorAttributes(this.getBodyArmorItem());
            this.f_19804_.m_135381_(DATA_ARMOR_ID, stack);
            this.applyArmorAttributes(stack);
        }
    }

    @Override
    public void m_6667_(DamageSource damageSource) {
        // Drops happen only where m_5776_ is false, and before super so they come while the entity
        // still holds them.
        if (!this.m_9236_().m_5776_()) {
            if (this.m_6254_()) {
                this.m_19998_(Items.f_42450_);
            }
            if (!this.getBodyArmorItem().m_41619_()) {
                this.m_19983_(this.getBodyArmorItem());
            }
        }
        super.m_6667_(damageSource);
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob parent) {
        // Always null, so no offspring is ever produced.
        return null;
    }

    public boolean m_6573_(Player player) {
        // Refused while m_21523_ is true, while m_5448_ is set, or while a Mob rides.
        boolean isMountingEntity = this.m_5448_() != null || this.m_146895_() instanceof Mob;
        return !this.m_21523_() && !isMountingEntity;
    }

    @Override
    public boolean m_6040_() {
        return true;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    public boolean m_6162_() {
        return false;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // On the server, while alive and m_21527_ is true, m_20254_(8) is called each step unless
        // body armor is equipped, which suppresses it.
        if (!this.m_9236_().f_46443_
                && this.m_6084_()
                && this.m_21527_()
                && this.getBodyArmorItem().m_41619_()) {
            this.m_20254_(8);
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return this.m_5842_()
                ? ModSounds.ZOMBIE_NAUTILUS_AMBIENT.get()
                : ModSounds.ZOMBIE_NAUTILUS_AMBIENT_ON_LAND.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return this.m_5842_()
                ? ModSounds.ZOMBIE_NAUTILUS_HURT.get()
                : ModSounds.ZOMBIE_NAUTILUS_HURT_ON_LAND.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return this.m_5842_()
                ? ModSounds.ZOMBIE_NAUTILUS_DEATH.get()
                : ModSounds.ZOMBIE_NAUTILUS_DEATH_ON_LAND.get();
    }

    @Override
    protected SoundEvent m_5501_() {
        return ModSounds.NAUTILUS_SWIM.get();
    }

    @Override
    protected float m_6121_() {
        // The volume passed by every m_5496_ call in this class.
        return 0.4F;
    }
}
