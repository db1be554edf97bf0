/*
 * Defines a tamable, rideable swimming mob whose saddle, armor and dash state live in synchronized
 * entity data. The constructor installs smooth swimming controls, and water-bound navigation is
 * used for pathing. A ridden dash has three steps: m_7888_ stores a pending scale, m_274498_
 * spends it through executeRidersJump, and that starts dashCooldown, which m_8119_ counts down
 * before playing a ready sound. Armor is held as a synced ItemStack whose stat bonuses are
 * attribute modifiers keyed by fixed UUIDs; setBodyArmorItem and NBT loading keep these in step.
 * m_6071_ dispatches player interaction on the held item and routes it to saddling, armoring,
 * taming, healing, menu or mounting.
 */
package com.dalnefen.entity;

import com.dalnefen.MCBConfig;
import com.dalnefen.ModEffects;
import com.dalnefen.ModEntities;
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
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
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
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class NautilusEntity extends TamableAnimal implements PlayerRideableJumping, Saddleable, NautilusLike {
    /**
     * Ticks before another dash may start. m_8119_ clears the dash flag once the count drops below
     * 35, so the flag stays set for about 5 ticks of each 40-tick cooldown.
     */
    private static final int DASH_COOLDOWN_TICKS = 40;
    private static final float DASH_MOMENTUM_IN_WATER = 1.2F;
    private static final float DASH_MOMENTUM_ON_LAND = 0.5F;
    /**
     * Multiplied by the f_22279_ attribute in m_245547_. With the base attribute value of 1.0 this
     * gives 0.0325 in water and 0.02 on land.
     */
    private static final float RIDDEN_SPEED_MODIFIER_IN_WATER = 0.0325F;
    private static final float RIDDEN_SPEED_MODIFIER_ON_LAND = 0.02F;
    /**
     * The effect lasts 60 ticks and is re-applied every 40 ticks of game time, so a rider keeps it
     * without a gap, with 20 ticks of overlap.
     */
    private static final int EFFECT_DURATION = 60;
    private static final int EFFECT_REFRESH_RATE = 40;
    private static final int NAUTILUS_TOTAL_AIR_SUPPLY = 300;
    /**
     * checkRestriction uses 16 when m_6162_ or the saddle flag is set, and 32 otherwise. The home
     * is re-centred only once the mob is beyond the radius plus this 8-block buffer.
     */
    private static final int SMALL_RESTRICTION_RADIUS = 16;
    private static final int LARGE_RESTRICTION_RADIUS = 32;
    private static final int RESTRICTION_RADIUS_BUFFER = 8;
    /**
     * Every tag here lives in the "minecraft" namespace, so its members come from data files under
     * that namespace.
     */
    public static final TagKey<net.minecraft.world.item.Item> NAUTILUS_FOOD = TagKey.m_203882_(
        Registries.f_256913_, ResourceLocation.fromNamespaceAndPath("minecraft", "nautilus_food")
    );
    public static final TagKey<net.minecraft.world.item.Item> NAUTILUS_TAMING_ITEMS = TagKey.m_203882_(
        Registries.f_256913_, ResourceLocation.fromNamespaceAndPath("minecraft", "nautilus_taming_items")
    );
    public static final TagKey<net.minecraft.world.item.Item> NAUTILUS_BUCKET_FOOD = TagKey.m_203882_(
        Registries.f_256913_, ResourceLocation.fromNamespaceAndPath("minecraft", "nautilus_bucket_food")
    );
    public static final TagKey<EntityType<?>> NAUTILUS_HOSTILES = TagKey.m_203882_(
        Registries.f_256939_, ResourceLocation.fromNamespaceAndPath("minecraft", "nautilus_hostiles")
    );
    /**
     * Synced flags and the armor stack. Each is registered with a default in m_8097_ before it is
     * read.
     */
    private static final EntityDataAccessor<Boolean> DASH = SynchedEntityData.m_135353_(NautilusEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SADDLE_ID = SynchedEntityData.m_135353_(NautilusEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<ItemStack> DATA_ARMOR_ID = SynchedEntityData.m_135353_(NautilusEntity.class, EntityDataSerializers.f_135033_);
    /**
     * Held per side and not synced. The server sets it in executeRidersJump, clients set it
     * through m_7350_ when DASH changes, and both count it down in m_8119_.
     */
    private int dashCooldown = 0;
    /**
     * Set by m_7888_ as a 0..1 fraction and reset to 0 on every ridden tick in m_274498_, so a
     * charge that is not spent that tick is lost.
     */
    protected float playerJumpPendingScale;

    public NautilusEntity(EntityType<? extends NautilusEntity> type, Level level) {
        super(type, level);
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.011F, 0.0F, true);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
        // Sets the WATER path type value to 0.0 so that navigation does not avoid water.
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    /**
     * Base values are 15, 1.0, 3.0 and 0.3. f_22278_ is the same attribute the armor knockback
     * modifier targets, so armor adds to the 0.3 base.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 15.0)
            .m_22268_(Attributes.f_22279_, 1.0)
            .m_22268_(Attributes.f_22281_, 3.0)
            .m_22268_(Attributes.f_22278_, 0.3);
    }

    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new PanicGoal(this, 1.6));
        this.f_21345_.m_25352_(1, new BreedGoal(this, 0.4));
        this.f_21345_.m_25352_(2, new TemptGoal(this, 1.3, Ingredient.m_204132_(NAUTILUS_FOOD), false));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.0, true));
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1.0, 10));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        // The target goal only fires when m_21824_ and m_6162_ are both false, the nautilus and
        // the target both pass m_20069_, and the target's type is in NAUTILUS_HOSTILES.
        this.f_21346_
            .m_25352_(
                2,
                new NearestAttackableTargetGoal<>(
                    this,
                    LivingEntity.class,
                    10,
                    true,
                    false,
                    target -> !this.m_21824_() && !this.m_6162_() && this.m_20069_() && target.m_20069_() && target.m_6095_().m_204039_(NAUTILUS_HOSTILES)
                )
            );
    }

    /**
     * While m_21824_ and m_6162_ are both false, only taming items are accepted; otherwise only
     * food items are. m_6071_ uses this split to decide between taming, healing and riding.
     */
    public boolean m_6898_(ItemStack stack) {
        return !this.m_21824_() && !this.m_6162_() ? stack.m_204117_(NAUTILUS_TAMING_ITEMS) : stack.m_204117_(NAUTILUS_FOOD);
    }

    protected void m_142075_(Player player, InteractionHand hand, ItemStack held) {
        // Bucket-food items are swapped for a new Items.f_42447_ stack through ItemUtils.m_41813_
        // instead of simply being used up.
        if (held.m_204117_(NAUTILUS_BUCKET_FOOD)) {
            player.m_21008_(hand, ItemUtils.m_41813_(held, player, new ItemStack(Items.f_42447_)));
        } else {
            super.m_142075_(player, hand, held);
        }
    }

    public boolean m_6063_() {
        return false;
    }

    protected PathNavigation m_6037_(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    public float m_5610_(BlockPos pos, LevelReader level) {
        return 0.0F;
    }

    public static boolean checkNautilusSpawnRules(
        EntityType<NautilusEntity> type,
        ServerLevelAccessor level,
        MobSpawnType spawnType,
        BlockPos pos,
        RandomSource random
    ) {
        int seaLevel = level.m_5736_();
        // The valid Y band is sea level minus 25 up to sea level minus 5, inclusive. With sea
        // level 63 that is Y 38 to 58. The block below must also hold fluid tagged f_13131_, and
        // the block above must be Blocks.f_49990_.
        int min = seaLevel - 25;
        boolean validPosition = pos.m_123342_() >= min && pos.m_123342_() <= seaLevel - 5
            && level.m_6425_(pos.m_7495_()).m_205070_(FluidTags.f_13131_)
            && level.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_49990_);
        if (!validPosition) {
            return false;
        } else if (spawnType == MobSpawnType.NATURAL || spawnType == MobSpawnType.CHUNK_GENERATION) {
            double rate = MCBConfig.NAUTILUS_SPAWN_RATE.get();
            return rate >= 1.0 || random.m_188500_() < rate;
        } else {
            return true;
        }
    }

    public boolean m_6914_(LevelReader level) {
        return level.m_45784_(this);
    }

    protected boolean m_7310_(Entity entity) {
        // Refuses a new passenger whenever m_20160_ is true; m_7023_ and checkRestriction test the
        // same flag.
        return !this.m_20160_();
    }

    public double m_6048_() {
        return 0.925;
    }

    @Nullable
    public LivingEntity m_6688_() {
        // A Player in the m_146895_ slot controls the mob only while it is saddled; in any other
        // case control defers to the parent.
        return !(this.m_6254_() && this.m_146895_() instanceof Player player) ? super.m_6688_() : player;
    }

    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunc) {
        super.m_19956_(passenger, moveFunc);
        // Runs after the parent has placed the passenger, so the clamp works on the final rider
        // position.
        ModernRiderAttachments.clampRiderRotation(this, passenger);
    }

    /**
     * Sideways input passes through unchanged. Forward input becomes a pitch-based climb and
     * forward pair, and backward input reverses and halves it. At pitch 30 pressing forward gives
     * (side, -0.5, 0.866); pressing back gives (side, 0.25, -0.433).
     */
    protected Vec3 m_274312_(Player player, Vec3 movementInputDirection) {
        float sideways = player.f_20900_ * 1.0F;
        float vertical = 0.0F;
        float forward = 0.0F;
        if (player.f_20902_ != 0.0F) {
            float cos = Mth.m_14089_(player.m_146909_() * (float) (Math.PI / 180.0));
            float sin = -Mth.m_14031_(player.m_146909_() * (float) (Math.PI / 180.0));
            if (player.f_20902_ < 0.0F) {
                cos *= -0.5F;
                sin *= -0.5F;
            }

            vertical = sin;
            forward = cos;
        }

        return new Vec3(sideways, vertical, forward);
    }

    protected Vec2 getRiddenRotation(LivingEntity entity) {
        // Halves the rider's pitch and keeps its yaw.
        return new Vec2(entity.m_146909_() * 0.5F, entity.m_146908_());
    }

    protected void m_274498_(Player player, Vec3 movementInputDirection) {
        super.m_274498_(player, movementInputDirection);
        Vec2 rotation = this.getRiddenRotation(player);
        float yaw = this.m_146908_();
        // Eases the mob halfway toward the rider's yaw on each tick. A 90-degree gap becomes 45
        // after one tick, then 22.5 after the next.
        float yawDelta = Mth.m_14177_(rotation.f_82471_ - yaw);
        yaw += yawDelta * 0.5F;
        this.m_19915_(yaw, rotation.f_82470_);
        // Copies the eased yaw into f_20885_, f_20883_ and f_19859_ so they agree with the value
        // passed to m_19915_.
        this.f_20885_ = yaw;
        this.f_20883_ = yaw;
        this.f_19859_ = yaw;
        // A pending dash fires only while f_20899_ is false.
        if (this.playerJumpPendingScale > 0.0F && !this.f_20899_) {
            this.executeRidersJump(this.playerJumpPendingScale, player);
        }

        this.playerJumpPendingScale = 0.0F;
    }

    public void m_7023_(Vec3 movementInput) {
        // Ridden movement in water bypasses the parent: it applies m_6113_ as input speed, moves,
        // then keeps 90% of velocity each tick. A speed of 1.0 falls to 0.81 after two ticks.
        if (this.m_20069_() && this.m_20160_() && this.m_6254_()) {
            float variableSpeed = this.m_6113_();
            this.m_19920_(variableSpeed, movementInput);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9));
        } else {
            super.m_7023_(movementInput);
        }
    }

    protected float m_245547_(Player player) {
        return this.m_20069_() ? RIDDEN_SPEED_MODIFIER_IN_WATER * (float)this.m_21133_(Attributes.f_22279_) : RIDDEN_SPEED_MODIFIER_ON_LAND * (float)this.m_21133_(Attributes.f_22279_);
    }

    protected void doPlayerRide(Player player) {
        // Mounting happens only where m_5776_ is false.
        if (!this.m_9236_().m_5776_()) {
            player.m_20329_(this);
        }
    }

    private int getNautilusRestrictionRadius() {
        return !this.m_6162_() && !this.m_6254_() ? LARGE_RESTRICTION_RADIUS : SMALL_RESTRICTION_RADIUS;
    }

    private void checkRestriction() {
        // Only applies when m_21523_ and m_20160_ are false and m_21824_ is true.
        if (!this.m_21523_() && !this.m_20160_() && this.m_21824_()) {
            int radius = this.getNautilusRestrictionRadius();
            // Re-centres on the current position when there is no restriction, when the mob is
            // outside radius plus buffer (40 for the large radius), or when the wanted radius
            // differs from the stored one. The last case happens when the saddle flag or m_6162_
            // changes.
            if (!this.m_21536_()
                || !this.m_21534_().m_203195_(this.m_20182_(), radius + RESTRICTION_RADIUS_BUFFER)
                || radius != this.m_21535_()) {
                this.m_21446_(this.m_20183_(), radius);
            }
        }
    }

    protected void m_8024_() {
        // The restriction is updated before the parent's step runs, so the parent sees the current
        // radius.
        this.checkRestriction();
        super.m_8024_();
    }

    private void applyEffects() {
        if (this.m_146895_() instanceof Player player) {
            boolean hasEffect = player.m_21023_(ModEffects.BREATH_OF_THE_NAUTILUS.get());
            // Refreshes whenever game time is a multiple of 40, or at once if the rider lacks the
            // effect. For example, ticks 80 and 120 both refresh.
            boolean shouldRefresh = this.m_9236_().m_46467_() % EFFECT_REFRESH_RATE == 0L;
            if (!hasEffect || shouldRefresh) {
                player.m_7292_(new MobEffectInstance(ModEffects.BREATH_OF_THE_NAUTILUS.get(), EFFECT_DURATION, 0, true, true, true));
            }
        }
    }

    private void spawnBubbles() {
        double speed = this.m_20184_().m_82553_();
        // The chance is speed times 2, with 0.15 and 1.0 given as its bounds, so moving faster
        // gives more bubbles.
        double probability = Mth.m_14008_(speed * 2.0, 0.15F, 1.0);
        if (this.f_19796_.m_188501_() < probability) {
            float yaw = this.m_146908_();
            // Pitch is limited to plus or minus 10 degrees. Bubbles appear 1.1 view-vector lengths
            // behind the mob and 0.25 above its view-adjusted height, with a random drift that
            // grows with speed.
            float pitch = Mth.m_14036_(this.m_146909_(), -10.0F, 10.0F);
            Vec3 view = this.m_20171_(pitch, yaw);
            double scale = this.f_19796_.m_188500_() * 0.8 * (1.0 + speed);
            double dx = (this.f_19796_.m_188501_() - 0.5) * scale;
            double dy = (this.f_19796_.m_188501_() - 0.5) * scale;
            double dz = (this.f_19796_.m_188501_() - 0.5) * scale;
            this.m_9236_()
                .m_7106_(
                    ParticleTypes.f_123795_,
                    this.m_20185_() - view.f_82479_ * 1.1,
                    this.m_20186_() - view.f_82480_ + 0.25,
                    this.m_20189_() - view.f_82481_ * 1.1,
                    dx,
                    dy,
                    dz
                );
        }
    }

    public void m_8119_() {
        super.m_8119_();
        // The rider effect is applied only where m_5776_ is false. The cooldown and bubble logic
        // below run on both sides.
        if (!this.m_9236_().m_5776_()) {
            this.applyEffects();
        }

        // With a 40-tick cooldown, the flag clears on the tick the count falls below 35.
        if (this.isDashing() && this.dashCooldown < 35) {
            this.setDashing(false);
        }

        if (this.dashCooldown > 0) {
            this.dashCooldown--;
            // The ready sound plays once, on the tick the cooldown reaches zero.
            if (this.dashCooldown == 0) {
                this.m_5496_(this.getDashReadySound(), this.m_6121_(), this.m_6100_());
            }
        }

        if (this.m_20069_()) {
            this.spawnBubbles();
        }
    }

    public boolean m_7132_() {
        return this.m_6254_();
    }

    /**
     * Ignored when unsaddled or cooling down. A jumpPower of 50 stores 0.5.
     */
    public void m_7888_(int jumpPower) {
        if (this.m_6254_() && this.dashCooldown <= 0) {
            this.playerJumpPendingScale = jumpPower / 100.0F;
        }
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DASH, false);
        this.f_19804_.m_135372_(DATA_SADDLE_ID, false);
        this.f_19804_.m_135372_(DATA_ARMOR_ID, ItemStack.f_41583_);
    }

    public boolean isDashing() {
        return this.f_19804_.m_135370_(DASH);
    }

    public void setDashing(boolean value) {
        this.f_19804_.m_135381_(DASH, value);
    }

    protected void executeRidersJump(float scale, Player rider) {
        // The push follows the rider's look vector, scaled by momentum, charge and the f_22279_
        // attribute. In water at scale 0.5 with an attribute value of 1.0, the factor is 1.2 × 0.5
        // × 1.0 = 0.6.
        Vec3 velocity = rider.m_20154_()
            .m_82490_((this.m_20069_() ? DASH_MOMENTUM_IN_WATER : DASH_MOMENTUM_ON_LAND) * scale * this.m_21133_(Attributes.f_22279_));
        this.m_246865_(velocity);
        // Starts the cooldown and sets the synced flag; on other sides m_7350_ reacts to that
        // flag.
        this.dashCooldown = DASH_COOLDOWN_TICKS;
        this.setDashing(true);
        this.f_19812_ = true;
    }

    /**
     * Sets only the flag and the sound. The cooldown follows through m_7350_ when DASH changes.
     */
    public void m_7199_(int jumpingPower) {
        this.m_5496_(this.getDashSound(), this.m_6121_(), this.m_6100_());
        this.setDashing(true);
    }

    public int m_245614_() {
        return this.dashCooldown;
    }

    public void m_7350_(EntityDataAccessor<?> key) {
        // A DASH change starts a 40-tick cooldown only if none is running, so a change while
        // cooling down, such as the reset to false in m_8119_, leaves the count alone.
        if (!this.f_19803_ && DASH.equals(key)) {
            this.dashCooldown = this.dashCooldown == 0 ? DASH_COOLDOWN_TICKS : this.dashCooldown;
        }

        super.m_7350_(key);
    }

    /**
     * Empty override; the parent behaviour does not run.
     */
    public void m_8012_() {
    }

    /**
     * Empty override, so no step sounds play.
     */
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
    }

    @Nullable
    protected SoundEvent getDashSound() {
        // Chooses the dash sound by m_5842_: the first variant when it is true, the on-land
        // variant otherwise.
        return (this.m_5842_() ? ModSounds.NAUTILUS_DASH : ModSounds.NAUTILUS_DASH_ON_LAND).get();
    }

    @Nullable
    protected SoundEvent getDashReadySound() {
        return (this.m_5842_() ? ModSounds.NAUTILUS_DASH_READY : ModSounds.NAUTILUS_DASH_READY_ON_LAND).get();
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Runs before any branch, whatever the held item.
        this.m_21530_();
        ItemStack stack = player.m_21120_(hand);
        // For m_6162_ the parent handles everything and none of the branches below apply.
        if (this.m_6162_()) {
            return super.m_6071_(player, hand);
        } else if (this.m_21824_() && player.m_36341_()) {
            this.m_213583_(player);
            return InteractionResult.m_19078_(this.m_9236_().m_5776_());
        } else if (!stack.m_41619_()) {
            // The Items.f_42450_ item saddles only when m_6741_ allows it and no saddle is
            // present. One item is consumed unless the player's f_35937_ flag is set.
            if (stack.m_41720_() == Items.f_42450_ && !this.m_6254_() && this.m_6741_()) {
                this.m_5853_(SoundSource.NEUTRAL);
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }

                return InteractionResult.m_19078_(this.m_9236_().m_5776_());
            } else if (stack.m_41720_() instanceof NautilusArmorItem && this.getBodyArmorItem().m_41619_()) {
                this.setBodyArmorItem(stack.m_41620_(1));
                return InteractionResult.m_19078_(this.m_9236_().m_5776_());
            } else if (stack.m_150930_(Items.f_42574_) && !this.getBodyArmorItem().m_41619_()) {
                if (!this.m_9236_().m_5776_()) {
                    this.m_19983_(this.getBodyArmorItem());
                    this.setBodyArmorItem(ItemStack.f_41583_);
                    stack.m_41622_(1, player, entity -> entity.m_21190_(hand));
                }

                return InteractionResult.m_19078_(this.m_9236_().m_5776_());
            } else {
                // A taming attempt runs only where m_5776_ is false, on an entity with m_21824_
                // false, with an item m_6898_ accepts. The item is used before the random roll.
                if (!this.m_9236_().m_5776_() && !this.m_21824_() && this.m_6898_(stack)) {
                    this.m_142075_(player, hand, stack);
                    this.tryToTame(player);
                    return InteractionResult.SUCCESS;
                } else {
                    // Healing needs an accepted item and health below maximum. It heals twice the
                    // item's nutrition, or 1 for an item without food properties, so nutrition 3
                    // heals 6.
                    if (this.m_6898_(stack) && this.m_21223_() < this.m_21233_()) {
                        Item item = stack.m_41720_();
                        FoodProperties foodProperties = item.m_41473_();
                        this.m_5634_(foodProperties != null ? 2 * foodProperties.m_38744_() : 1.0F);
                        this.m_142075_(player, hand, stack);
                        this.playEatingSound();
                        return InteractionResult.SUCCESS;
                    }

                    // Falls through to mounting only with m_21824_ true, no sneaking, and an item
                    // that is not accepted food.
                    if (this.m_21824_() && !player.m_36341_() && !this.m_6898_(stack)) {
                        this.doPlayerRide(player);
                        return InteractionResult.m_19078_(this.m_9236_().m_5776_());
                    } else {
                        return super.m_6071_(player, hand);
                    }
                }
            }
        } else {
            if (this.m_21824_() && !player.m_36341_() && !this.m_6898_(stack)) {
                this.doPlayerRide(player);
                return InteractionResult.m_19078_(this.m_9236_().m_5776_());
            }

            return super.m_6071_(player, hand);
        }
    }

    private void tryToTame(Player player) {
        // m_188503_(3) returns 0, 1 or 2, so one attempt in three succeeds. Event byte 7 follows a
        // success and 6 a failure.
        if (this.f_19796_.m_188503_(3) == 0) {
            this.m_21828_(player);
            this.f_21344_.m_26573_();
            this.m_9236_().m_7605_(this, (byte)7);
        } else {
            this.m_9236_().m_7605_(this, (byte)6);
        }

        // The eating sound plays whether or not taming succeeded.
        this.playEatingSound();
    }

    protected void playEatingSound() {
        SoundEvent sound = this.m_6162_() ? ModSounds.BABY_NAUTILUS_EAT.get() : ModSounds.NAUTILUS_EAT.get();
        this.m_5496_(sound, this.m_6121_(), this.m_6100_());
    }

    public boolean m_6785_(double distToEntitySqr) {
        // Returns true for every distance.
        return true;
    }

    public boolean m_7301_(MobEffectInstance potionEffectIn) {
        // Refuses only MobEffects.f_19614_ and leaves every other effect to the parent's rule.
        return potionEffectIn.m_19544_() != MobEffects.f_19614_ && super.m_7301_(potionEffectIn);
    }

    @Nullable
    public SpawnGroupData m_6518_(
        ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag
    ) {
        return super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    public void m_213583_(Player player) {
        NautilusMenu.openFor(this, player);
    }

    public boolean m_6741_() {
        // Requires m_6084_ true, m_6162_ false and m_21824_ true.
        return this.m_6084_() && !this.m_6162_() && this.m_21824_();
    }

    public void m_5853_(@Nullable SoundSource source) {
        // The sound plays only when a source is given. NBT loading sets the flag directly and
        // stays silent.
        this.f_19804_.m_135381_(DATA_SADDLE_ID, true);
        if (source != null) {
            this.m_9236_().m_6269_(null, this, this.m_246265_(), source, 0.5F, 1.0F);
        }
    }

    public boolean m_6254_() {
        return this.f_19804_.m_135370_(DATA_SADDLE_ID);
    }

    public SoundEvent m_246265_() {
        return (this.m_5842_() ? ModSounds.NAUTILUS_SADDLE_UNDERWATER_EQUIP : ModSounds.NAUTILUS_SADDLE_EQUIP).get();
    }

    public ItemStack getBodyArmorItem() {
        return this.f_19804_.m_135370_(DATA_ARMOR_ID);
    }

    public void setBodyArmorItem(ItemStack stack) {
        // Old modifiers must come off before the new stack is stored, or both sets would stack.
        // The equip sound plays for any non-empty stack, the unequip sound only when a filled slot
        // is cleared, and empty replacing empty is silent.
        ItemStack old = this.getBodyArmorItem();
        this.removeArmorAttributes(old);
        this.f_19804_.m_135381_(DATA_ARMOR_ID, stack);
        this.applyArmorAttributes(stack);
        if (!stack.m_41619_()) {
            this.m_9236_().m_6269_(null, this, ModSounds.ARMOR_EQUIP_NAUTILUS.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
        } else if (!old.m_41619_()) {
            this.m_9236_().m_6269_(null, this, ModSounds.ARMOR_UNEQUIP_NAUTILUS.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
        }
    }

    /**
     * Fixed IDs let removeArmorAttributes find the modifiers added earlier without knowing which
     * stack added them.
     */
    private static final java.util.UUID ARMOR_MODIFIER_ID = java.util.UUID.fromString("6f3768c6-6dd7-4a1a-9e2a-0c9c6b3f1a2d");
    private static final java.util.UUID ARMOR_TOUGHNESS_MODIFIER_ID = java.util.UUID.fromString("2c9a6a4e-7c3a-4a19-9d6d-2f5d2f4a3b6e");
    private static final java.util.UUID ARMOR_KNOCKBACK_MODIFIER_ID = java.util.UUID.fromString("9d9b6b3a-4e4a-4a6c-8f3e-0f8b9c5b7a1e");

    /**
     * Only NautilusArmorItem stacks add anything. Armor is added whenever its attribute exists,
     * even at 0; toughness and knockback resistance are added only when above zero.
     */
    private void applyArmorAttributes(ItemStack stack) {
        if (stack.m_41720_() instanceof com.dalnefen.item.NautilusArmorItem armor) {
            net.minecraft.world.entity.ai.attributes.AttributeInstance armorAttr = this.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22284_);
            net.minecraft.world.entity.ai.attributes.AttributeInstance toughnessAttr = this.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22285_);
            net.minecraft.world.entity.ai.attributes.AttributeInstance knockbackAttr = this.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22278_);

            if (armorAttr != null) {
                armorAttr.m_22118_(new net.minecraft.world.entity.ai.attributes.AttributeModifier(
                    ARMOR_MODIFIER_ID, "Nautilus armor", armor.getArmor(), net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
            }
            if (toughnessAttr != null && armor.getToughness() > 0.0F) {
                toughnessAttr.m_22118_(new net.minecraft.world.entity.ai.attributes.AttributeModifier(
                    ARMOR_TOUGHNESS_MODIFIER_ID, "Nautilus armor toughness", armor.getToughness(), net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
            }
            if (knockbackAttr != null && armor.getKnockbackResistance() > 0.0F) {
                knockbackAttr.m_22118_(new net.minecraft.world.entity.ai.attributes.AttributeModifier(
                    ARMOR_KNOCKBACK_MODIFIER_ID, "Nautilus armor knockback resistance", armor.getKnockbackResistance(), net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
            }
        }
    }

    /**
     * Removal works by fixed ID alone, so the result is the same for any stack passed in.
     */
    private void removeArmorAttributes(ItemStack stack) {
        net.minecraft.world.entity.ai.attributes.AttributeInstance armorAttr = this.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22284_);
        net.minecraft.world.entity.ai.attributes.AttributeInstance toughnessAttr = this.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22285_);
        net.minecraft.world.entity.ai.attributes.AttributeInstance knockbackAttr = this.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22278_);

        if (armorAttr != null) {
            armorAttr.m_22120_(ARMOR_MODIFIER_ID);
        }
        if (toughnessAttr != null) {
            toughnessAttr.m_22120_(ARMOR_TOUGHNESS_MODIFIER_ID);
        }
        if (knockbackAttr != null) {
            knockbackAttr.m_22120_(ARMOR_KNOCKBACK_MODIFIER_ID);
        }
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // The saddle flag is always written; the armor stack only when non-empty.
        compound.m_128379_("Saddle", this.m_6254_());
        if (!this.getBodyArmorItem().m_41619_()) {
            compound.m_128365_("BodyArmorItem", this.getBodyArmorItem().m_41739_(new CompoundTag()));
        }
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Sets synced data directly, without sounds. When BodyArmorItem is absent, the armor stays
        // at whatever it held before.
        this.f_19804_.m_135381_(DATA_SADDLE_ID, compound.m_128471_("Saddle"));
        if (compound.m_128441_("BodyArmorItem")) {
            ItemStack armor = ItemStack.m_41712_(compound.m_128469_("BodyArmorItem"));
            this.f_19804_.m_135381_(DATA_ARMOR_ID, armor);
            // Removing before applying keeps a repeated load from adding a second modifier with
            // the same ID.
            this.removeArmorAttributes(armor);
            this.applyArmorAttributes(armor);
        }
    }

    public void m_6667_(DamageSource source) {
        // Where m_5776_ is false, a saddled nautilus drops one Items.f_42450_ and any fitted armor
        // stack before the parent death handling.
        if (!this.m_9236_().m_5776_()) {
            if (this.m_6254_()) {
                this.m_19998_(Items.f_42450_);
            }

            if (!this.getBodyArmorItem().m_41619_()) {
                this.m_19983_(this.getBodyArmorItem());
            }
        }

        super.m_6667_(source);
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        NautilusEntity baby = ModEntities.NAUTILUS.get().m_20615_(level);
        // The baby takes this parent's m_21805_ value and m_7105_(true) only when this parent has
        // m_21824_ true; the other parent is not checked.
        if (baby != null && this.m_21824_()) {
            baby.m_21816_(this.m_21805_());
            baby.m_7105_(true);
        }

        return baby;
    }

    protected SoundEvent m_7515_() {
        // Four variants, chosen by m_6162_ and m_5842_; the hurt and death sounds below follow the
        // same split.
        if (this.m_6162_()) {
            return (this.m_5842_() ? ModSounds.BABY_NAUTILUS_AMBIENT : ModSounds.BABY_NAUTILUS_AMBIENT_ON_LAND).get();
        } else {
            return (this.m_5842_() ? ModSounds.NAUTILUS_AMBIENT : ModSounds.NAUTILUS_AMBIENT_ON_LAND).get();
        }
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        if (this.m_6162_()) {
            return (this.m_5842_() ? ModSounds.BABY_NAUTILUS_HURT : ModSounds.BABY_NAUTILUS_HURT_ON_LAND).get();
        } else {
            return (this.m_5842_() ? ModSounds.NAUTILUS_HURT : ModSounds.NAUTILUS_HURT_ON_LAND).get();
        }
    }

    protected SoundEvent m_5592_() {
        if (this.m_6162_()) {
            return (this.m_5842_() ? ModSounds.BABY_NAUTILUS_DEATH : ModSounds.BABY_NAUTILUS_DEATH_ON_LAND).get();
        } else {
            return (this.m_5842_() ? ModSounds.NAUTILUS_DEATH : ModSounds.NAUTILUS_DEATH_ON_LAND).get();
        }
    }

    protected SoundEvent m_5501_() {
        return (this.m_6162_() ? ModSounds.BABY_NAUTILUS_SWIM : ModSounds.NAUTILUS_SWIM).get();
    }

    public int m_6062_() {
        return NAUTILUS_TOTAL_AIR_SUPPLY;
    }

    protected void handleAirSupply(int air) {
        // Air is reset to 300 when m_6084_ is false or when m_20069_ is true.
        if (!this.m_6084_() || this.m_20069_()) {
            this.m_20301_(NAUTILUS_TOTAL_AIR_SUPPLY);
        } else {
            this.m_20301_(air - 1);
            // Out of water air drops by one per tick: 300 ticks reach 0 and 20 more reach -20,
            // which resets air to 0 and deals 2 damage. After that, damage repeats every 20 ticks.
            if (this.m_20146_() <= -20) {
                this.m_20301_(0);
                this.m_6469_(this.m_269291_().m_269483_(), 2.0F);
            }
        }
    }

    public void m_6075_() {
        // Air is read before the parent's tick so handleAirSupply works from the value before that
        // tick and overwrites whatever the parent set.
        int air = this.m_20146_();
        super.m_6075_();
        if (!this.m_21525_()) {
            this.handleAirSupply(air);
        }
    }

    public boolean m_6573_(Player player) {
        // Returns true exactly when m_21523_ is false.
        return !this.m_21523_();
    }
}
