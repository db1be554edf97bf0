// Stand-in for Minecraft's Entity, written from this mod's calls; not the real class.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

public class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private final Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private final UUID uuid = UUID.randomUUID();
    protected final SynchedEntityData f_19804_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    protected Vec3 f_19865_ = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    public float f_19859_;
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    public int f_19797_;
    protected boolean f_19803_ = true;
    public boolean f_19812_;
    public boolean f_19864_;
    public float f_19789_;
    public boolean f_19794_;
    private boolean onGround;
    private boolean wasTouchingWater;
    private int sharedFlags;
    private int remainingFireTicks;
    private int ticksFrozen;
    public int f_19802_;
    public boolean f_146808_;
    private boolean silent;
    private boolean noGravity;
    private boolean invulnerable;
    private boolean customNameVisible;
    private Component customName;
    private int portalCooldown;
    private int airSupply = 300;
    private Pose pose = Pose.STANDING;
    private RemovalReason removalReason;
    private final Set<String> tags = new HashSet<>();
    private CompoundTag persistentData;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity f_19824_;
    private int f_19851_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    protected void m_8097_() {}

    public void m_7350_(EntityDataAccessor<?> key) {}

    public SynchedEntityData m_20088_() { return f_19804_; }

    public EntityType<?> m_6095_() { return type; }

    public Level m_9236_() { return level; }

    public RandomSource m_217043_() { return f_19796_; }

    public MinecraftServer m_20194_() { return level.m_7654_(); }

    public DamageSources m_269291_() { return level.m_269111_(); }

    public int m_19879_() { return id; }

    public void m_20234_(int id) { this.id = id; }

    public UUID m_20148_() { return uuid; }

    public String m_20149_() { return uuid.toString(); }

    public String m_6302_() { return m_20149_(); }

    /**
     * Always null here, so m_7307_ never finds an ally; Minecraft takes the team from the level's
     * scoreboard.
     */
    public Team m_5647_() { return null; }

    public boolean m_7307_(Entity other) { return m_5647_() != null && m_5647_() == other.m_5647_(); }

    /**
     * Without a custom name this falls back to the UUID text; Minecraft uses the entity type's
     * name instead.
     */
    public Component m_5446_() { return customName != null ? customName : Component.m_237113_(m_20149_()); }

    public Component m_7770_() { return customName; }

    public void m_6593_(Component name) { this.customName = name; }

    public boolean m_20151_() { return customNameVisible; }

    public void m_20340_(boolean visible) { this.customNameVisible = visible; }

    public void m_8119_() { m_6075_(); }

    /**
     * Fire ticks never count down here, and Minecraft's fluid pushing and below-world check are
     * absent.
     */
    public void m_6075_() {
        f_19854_ = m_20185_();
        f_19855_ = m_20186_();
        f_19856_ = m_20189_();
        f_19859_ = yRot;
        f_19803_ = false;
        f_19797_++;
        if (f_19851_ > 0) f_19851_--;
        // Only the fluid in the block at the entity's position counts; Minecraft tests every block
        // the bounding box overlaps.
        wasTouchingWater = level.m_6425_(m_20183_()).m_205070_(FluidTags.f_13131_);
    }

    public Vec3 m_20182_() { return position; }

    public double m_20185_() { return position.f_82479_; }

    public double m_20186_() { return position.f_82480_; }

    public double m_20189_() { return position.f_82481_; }

    public double m_20227_(double scale) { return position.f_82480_ + m_20206_() * scale; }

    public int m_146903_() { return Mth.m_14107_(position.f_82479_); }

    public int m_146904_() { return Mth.m_14107_(position.f_82480_); }

    public int m_146907_() { return Mth.m_14107_(position.f_82481_); }

    public double m_20208_(double scale) { return position.f_82479_ + (2.0 * f_19796_.m_188500_() - 1.0) * m_20205_() * scale; }

    public double m_20187_() { return position.f_82480_ + m_20206_() * f_19796_.m_188500_(); }

    public double m_20262_(double scale) { return position.f_82481_ + (2.0 * f_19796_.m_188500_() - 1.0) * m_20205_() * scale; }

    public BlockPos m_20183_() { return BlockPos.m_274446_(position); }

    /**
     * Always the block under the feet block; Minecraft probes about 0.2 below the feet, so at y
     * 64.5 it gives block 64 where this gives 63.
     */
    public BlockPos m_20097_() { return m_20183_().m_7495_(); }

    public BlockPos m_216999_() { return m_20097_(); }

    public void m_6034_(double x, double y, double z) { this.position = new Vec3(x, y, z); }

    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    protected void m_20090_() { m_146884_(position); }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        m_146922_(yRot);
        m_146926_(xRot);
        f_19859_ = yRot;
    }

    public void m_20359_(Entity other) { m_7678_(other.m_20185_(), other.m_20186_(), other.m_20189_(), other.m_146908_(), other.m_146909_()); }

    /**
     * Only downward motion collides, and any hit is treated as a full block: from y 65.2 moving
     * -0.5, the blocks at y 65 and 64 are scanned and a solid one at 64 lands it at 65.0;
     * Minecraft sweeps the box on all axes.
     */
    public void m_6478_(MoverType type, Vec3 movement) {
        Vec3 to = position.m_82549_(movement);
        BlockPos floor = null;
        for (int y = Mth.m_14165_(position.f_82480_) - 1; movement.f_82480_ < 0.0 && floor == null && y >= Mth.m_14107_(to.f_82480_); y--) {
            BlockPos pos = BlockPos.m_274561_(to.f_82479_, y, to.f_82481_);
            if (!level.m_8055_(pos).m_60812_(level, pos).m_83281_()) floor = pos;
        }
        // Zero vertical motion keeps the old onGround; Minecraft clears it whenever nothing is hit
        // below.
        if (movement.f_82480_ != 0.0) onGround = floor != null;
        m_146884_(floor != null ? new Vec3(to.f_82479_, floor.m_123342_() + 1.0, to.f_82481_) : to);
        BlockPos on = m_20097_();
        BlockState state = level.m_8055_(on);
        m_7840_(movement.f_82480_, onGround, state, on);
        if (onGround) state.m_60734_().m_141947_(level, on, state, this);
    }

    /**
     * Does nothing here; Minecraft adds the input, turned by yaw and scaled by speed, to the
     * motion.
     */
    public void m_19920_(float speed, Vec3 input) {}

    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {}

    public void m_7601_(BlockState state, Vec3 motionMultiplier) {}

    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            if (f_19789_ > 0.0F) state.m_60734_().m_142072_(level, state, pos, this, f_19789_);
            m_183634_();
        } else if (y < 0.0) {
            f_19789_ -= (float) y;
        }
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { return false; }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }

    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    public void m_246865_(Vec3 motion) { m_20256_(deltaMovement.m_82549_(motion)); }

    public void m_5997_(double x, double y, double z) {
        m_246865_(new Vec3(x, y, z));
        this.f_19812_ = true;
    }

    public float m_146908_() { return yRot; }

    public float m_146909_() { return xRot; }

    public void m_146922_(float yRot) { this.yRot = yRot; }

    public void m_146926_(float xRot) { this.xRot = xRot; }

    protected void m_19915_(float yRot, float xRot) {
        m_146922_(yRot % 360.0F);
        m_146926_(xRot % 360.0F);
    }

    public float m_6080_() { return 0.0F; }

    public void m_5616_(float yHeadRot) {}

    public void m_5618_(float yBodyRot) {}

    public Vec3 m_20154_() { return m_20171_(xRot, yRot); }

    protected final Vec3 m_20171_(float xRot, float yRot) { return Vec3.m_82498_(xRot, yRot); }

    public Pose m_20089_() { return pose; }

    public void m_20124_(Pose pose) { this.pose = pose; }

    public EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); }

    public void m_6210_() {}

    public float m_20205_() { return m_6972_(pose).f_20377_; }

    public float m_20206_() { return m_6972_(pose).f_20378_; }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) { return dimensions.f_20378_ * 0.85F; }

    public float m_20192_() { return m_6431_(pose, m_6972_(pose)); }

    public double m_20188_() { return position.f_82480_ + m_20192_(); }

    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }

    public AABB m_20191_() { return m_142242_(); }

    protected AABB m_142242_() { return m_6972_(pose).m_20393_(position); }

    public double m_20280_(Entity other) { return position.m_82557_(other.m_20182_()); }

    public double m_20238_(Vec3 pos) { return position.m_82557_(pos); }

    public double m_20275_(double x, double y, double z) { return position.m_82557_(new Vec3(x, y, z)); }

    public boolean m_20096_() { return onGround; }

    public void m_6853_(boolean onGround) { this.onGround = onGround; }

    protected void m_20115_(int flag, boolean value) {
        if (value) sharedFlags |= 1 << flag;
        else sharedFlags &= ~(1 << flag);
    }

    boolean getSharedFlag(int flag) { return (sharedFlags & 1 << flag) != 0; }

    public boolean m_6144_() { return getSharedFlag(1); }

    public void m_20260_(boolean keyDown) { m_20115_(1, keyDown); }

    public boolean m_20142_() { return getSharedFlag(3); }

    public void m_6858_(boolean sprinting) { m_20115_(3, sprinting); }

    public boolean m_20145_() { return getSharedFlag(5); }

    /**
     * The on-fire flag counts on both sides here; Minecraft honours it only on the client.
     */
    public boolean m_6060_() { return !m_5825_() && (remainingFireTicks > 0 || getSharedFlag(0)); }

    public void m_146868_(boolean onFire) { m_20115_(0, onFire); }

    public boolean m_5825_() { return false; }

    public int m_20094_() { return remainingFireTicks; }

    public void m_7311_(int ticks) { this.remainingFireTicks = ticks; }

    /**
     * Minecraft lowers this time for living entities with Fire Protection; no such cut happens
     * here.
     */
    public void m_20254_(int seconds) {
        if (remainingFireTicks < seconds * 20) remainingFireTicks = seconds * 20;
    }

    public void m_20095_() { m_7311_(0); }

    public void m_183634_() { this.f_19789_ = 0.0F; }

    public int m_146888_() { return ticksFrozen; }

    public void m_146917_(int ticks) { this.ticksFrozen = ticks; }

    public int m_146891_() { return 140; }

    public float m_146889_() { return (float) Math.min(ticksFrozen, m_146891_()) / m_146891_(); }

    public boolean m_203117_() { return ticksFrozen >= m_146891_(); }

    public boolean m_142079_() { return true; }

    public void m_146924_(boolean inPowderSnow) { this.f_146808_ = inPowderSnow; }

    public int m_20146_() { return airSupply; }

    public void m_20301_(int airSupply) { this.airSupply = airSupply; }

    public boolean m_20069_() { return wasTouchingWater; }

    /**
     * Checked at the eye itself on each call; Minecraft samples slightly below the eye once per
     * tick.
     */
    public boolean m_5842_() {
        BlockPos eye = BlockPos.m_274561_(m_20185_(), m_20188_(), m_20189_());
        FluidState fluid = level.m_6425_(eye);
        return fluid.m_205070_(FluidTags.f_13131_) && m_20188_() < eye.m_123342_() + fluid.m_76155_(level, eye);
    }

    public boolean m_20077_() { return false; }

    public double m_204036_(TagKey<Fluid> tag) {
        BlockPos pos = m_20183_();
        FluidState fluid = level.m_6425_(pos);
        return fluid.m_205070_(tag) ? Math.max(0.0, pos.m_123342_() + fluid.m_76155_(level, pos) - m_20186_()) : 0.0;
    }

    public double m_20204_() { return m_20192_() < 0.4 ? 0.0 : 0.4; }

    public boolean m_20067_() { return silent; }

    public void m_20225_(boolean silent) { this.silent = silent; }

    public boolean m_20068_() { return noGravity; }

    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    public boolean m_20147_() { return invulnerable; }

    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }

    public int m_287157_() { return portalCooldown; }

    public void m_287199_(int cooldown) { this.portalCooldown = cooldown; }

    public Set<String> m_19880_() { return tags; }

    public boolean m_20049_(String tag) { return tags.add(tag); }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public boolean m_6084_() { return !m_213877_(); }

    public boolean m_213877_() { return removalReason != null; }

    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        m_8127_();
        new ArrayList<>(passengers).forEach(Entity::m_8127_);
    }

    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public boolean m_6097_() { return true; }

    public boolean m_7313_(Entity attacker) { return false; }

    public boolean m_6087_() { return false; }

    public boolean m_271807_() { return m_6084_() && m_6087_(); }

    public boolean m_7337_(Entity other) { return false; }

    public boolean m_6063_() { return true; }

    public boolean m_5833_() { return false; }

    public boolean m_142265_(Level level, BlockPos pos) { return true; }

    protected void m_6763_(BlockState state) {}

    public void m_20221_(BlockPos pos) {}

    public void m_6845_(boolean downwards) {}

    public void m_20321_(boolean downwards) {}

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {}

    public void m_216990_(SoundEvent sound) {}

    protected SoundEvent m_5501_() { return null; }

    protected void m_7355_(BlockPos pos, BlockState state) {}

    public void m_146852_(GameEvent event, Entity source) { level.m_142346_(source, event, m_20183_()); }

    public ItemEntity m_19998_(ItemLike item) { return m_19983_(new ItemStack(item)); }

    public ItemEntity m_19983_(ItemStack stack) { return m_5552_(stack, 0.0F); }

    /**
     * The dropped item gets no pickup delay here, unlike Minecraft's default delay.
     */
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || level.f_46443_) return null;
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_() + yOffset, m_20189_(), stack);
        level.m_7967_(item);
        return item;
    }

    /**
     * Writes only what m_7380_ adds; Minecraft also saves position, motion, rotation, UUID, fire,
     * air and other base fields.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) { m_7378_(tag); }

    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    protected void m_7380_(CompoundTag tag) {}

    protected void m_7378_(CompoundTag tag) {}

    public List<Entity> m_20197_() { return passengers; }

    public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); }

    public boolean m_20160_() { return !passengers.isEmpty(); }

    public boolean m_20159_() { return f_19824_ != null; }

    public Entity m_20202_() { return f_19824_; }

    public Entity m_20201_() {
        Entity root = this;
        while (root.f_19824_ != null) root = root.f_19824_;
        return root;
    }

    public Stream<Entity> m_20199_() { return Stream.concat(Stream.of(this), passengers.stream().flatMap(Entity::m_20199_)); }

    public boolean m_20365_(Entity other) { return m_20201_() == other.m_20201_(); }

    public boolean m_20329_(Entity vehicle) { return m_7998_(vehicle, false); }

    public boolean m_7998_(Entity vehicle, boolean force) {
        if (vehicle == this.f_19824_ || !vehicle.m_146898_()) return false;
        for (Entity above = vehicle; above != null; above = above.f_19824_) if (above == this) return false;
        // A sneaking rider may still mount here, and the pose is not reset to standing as in
        // Minecraft.
        if (!force && (f_19851_ > 0 || !vehicle.m_7310_(this))) return false;
        m_8127_();
        this.f_19824_ = vehicle;
        vehicle.m_20348_(this);
        return true;
    }

    public void m_8127_() {
        if (f_19824_ != null) {
            Entity old = f_19824_;
            f_19824_ = null;
            old.passengers.remove(this);
            f_19851_ = 60;
        }
    }

    public void m_20153_() { new ArrayList<>(passengers).forEach(Entity::m_8127_); }

    protected void m_20348_(Entity passenger) {
        passengers.add(passenger);
        m_146852_(GameEvent.f_268500_, passenger);
    }

    protected boolean m_7310_(Entity passenger) { return passengers.isEmpty(); }

    protected boolean m_146898_() { return true; }

    public void m_6083_() {
        m_20256_(Vec3.f_82478_);
        m_8119_();
        if (f_19824_ != null) f_19824_.m_7332_(this);
    }

    public void m_7332_(Entity passenger) { m_19956_(passenger, Entity::m_6034_); }

    protected void m_19956_(Entity passenger, MoveFunction moveFunction) {
        moveFunction.m_20372_(passenger, m_20185_(), m_20186_() + m_6048_() + passenger.m_6049_(), m_20189_());
    }

    public void m_7340_(Entity passenger) {}

    public double m_6048_() { return m_20206_() * 0.75; }

    public double m_6049_() { return 0.0; }

    public LivingEntity m_6688_() { return null; }

    public enum RemovalReason { KILLED, DISCARDED }

    @FunctionalInterface
    public interface MoveFunction {
        void m_20372_(Entity entity, double x, double y, double z);
    }
}
