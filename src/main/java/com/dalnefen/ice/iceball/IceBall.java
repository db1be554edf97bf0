/*
 * A thrown ice ball that replaces the inherited throwable tick with its own movement, collision
 * and block-effect handling. Each tick, m_8119_ adds a 0.03 downward pull unless m_20068_ holds
 * and applies drag. It then finds the nearest entity or block hit along the velocity, counting an
 * exit through the world border as a block hit, and moves. Next it walks every block the swept box
 * crossed, queuing fire, lava, freezing and extinguish effects in an EffectCollector that runs
 * them in EffectType order. projectileTick then runs the base tick with fire and frozen ticks
 * rebuilt from a snapshot, and any hit is resolved last.
 */
package com.dalnefen.ice.iceball;

import com.dalnefen.ice.IceEntities;
import com.dalnefen.ice.IceItems;
import com.dalnefen.ice.IceSounds;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BubbleColumnBlock;
import net.minecraft.world.level.block.EndGatewayBlock;
import net.minecraft.world.level.block.EndPortalBlock;
import net.minecraft.world.level.block.LavaCauldronBlock;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.PowderSnowBlock;
import net.minecraft.world.level.block.SoulFireBlock;
import net.minecraft.world.level.block.TripWireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.TheEndGatewayBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.LavaFluid;
import net.minecraft.world.level.material.WaterFluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.event.ForgeEventFactory;

public class IceBall extends ThrowableItemProjectile {
    /**
     * Multiplier applied to the ball's speed in getDamage to get the damage dealt to a hit entity.
     */
    private static final float BASE_DAMAGE = 1.395F;
    /**
     * Once true it stays true for the rest of the entity's life, including across save and load.
     * While false, entities sharing the owner's root vehicle group are excluded from entity hits
     * by m_5603_.
     */
    private boolean leftOwner;
    /**
     * Limits checkLeftOwner to one real check per projectileTick; it is reset at the end of that
     * tick.
     */
    private boolean leftOwnerChecked;
    /**
     * Persisted so that the GameEvent in projectileTick is emitted only once per ball, even after
     * the entity is reloaded.
     */
    private boolean hasBeenShot;
    @Nullable
    private BlockHitResult lastBorderHit;
    /**
     * Full-cube shape combined through BooleanOp.f_82685_ with the union of four boxes in 0..16
     * coordinates. The entries below add a filled interior on top of this shape.
     */
    private static final VoxelShape CAULDRON_SHAPE = Shapes.m_83113_(
        Shapes.m_83144_(),
        Shapes.m_83124_(
            Block.m_49796_(0.0, 0.0, 4.0, 16.0, 3.0, 12.0),
            new VoxelShape[]{Block.m_49796_(4.0, 0.0, 0.0, 12.0, 3.0, 16.0), Block.m_49796_(2.0, 0.0, 2.0, 14.0, 3.0, 14.0), Block.m_49796_(2.0, 4.0, 2.0, 14.0, 16.0, 14.0)}
        ),
        BooleanOp.f_82685_
    );
    /**
     * Cauldron shape plus an interior box up to height 15, used as the inside shape of a lava
     * cauldron.
     */
    private static final VoxelShape LAVA_CAULDRON_FILLED = Shapes.m_83110_(CAULDRON_SHAPE, Block.m_49796_(2.0, 4.0, 2.0, 14.0, 15.0, 14.0));
    /**
     * Indexed by the cauldron's f_153514_ property minus one in entityInsideShape, so property
     * values 1, 2 and 3 select interior heights 9, 12 and 15.
     */
    private static final VoxelShape[] LAYERED_CAULDRON_FILLED = new VoxelShape[]{
        Shapes.m_83110_(CAULDRON_SHAPE, Block.m_49796_(2.0, 4.0, 2.0, 14.0, 9.0, 14.0)),
        Shapes.m_83110_(CAULDRON_SHAPE, Block.m_49796_(2.0, 4.0, 2.0, 14.0, 12.0, 14.0)),
        Shapes.m_83110_(CAULDRON_SHAPE, Block.m_49796_(2.0, 4.0, 2.0, 14.0, 15.0, 14.0))
    };

    public IceBall(EntityType<? extends IceBall> type, Level level) {
        super(type, level);
    }

    /**
     * Spawns the ball from an owner and stores the thrown stack via m_37446_, which m_7822_ later
     * reads back through m_7846_ for break particles.
     */
    public IceBall(Level level, LivingEntity owner, ItemStack stack) {
        super(IceEntities.ICE_BALL.get(), owner, level);
        this.m_37446_(stack);
    }

    public IceBall(Level level, double x, double y, double z, ItemStack stack) {
        super(IceEntities.ICE_BALL.get(), x, y, z, level);
        this.m_37446_(stack);
    }

    protected Item m_7881_() {
        return IceItems.ICE_BALL.get();
    }

    /**
     * This 0 is read in applyEffectsFromBlocks, where the fire ticks of a ball that is not burning
     * are reset to its negation, which is 0.
     */
    protected int m_6101_() {
        return 0;
    }

    public boolean m_6072_() {
        return true;
    }

    /**
     * The body is empty, so the inherited behaviour of this method never runs for the ball.
     */
    public void m_20093_() {
    }

    /**
     * The order matters here. Movement and hit detection use the velocity after gravity and drag,
     * and block effects see the path from the previous position to the new one. The hit is
     * resolved only after the base tick, so effects from burning or lava during this tick can
     * already have changed m_6084_.
     */
    public void m_8119_() {
        // Runs only while f_19803_ is set; see firstTickBubbleColumn.
        this.firstTickBubbleColumn();
        if (!this.m_20068_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0, -0.03, 0.0));
        }
        this.applyInertia();
        HitResult result = this.hitResultOnMoveVector();
        // On a hit the ball stops exactly at the hit point instead of travelling the full
        // velocity. This means a hit in this tick is never passed through.
        Vec3 newPosition = result.m_6662_() != HitResult.Type.MISS ? result.m_82450_() : this.m_20182_().m_82549_(this.m_20184_());
        // Captured from the f_19854_..f_19856_ fields before m_146884_ changes the position, so
        // applyEffectsFromBlocks gets the segment travelled this tick.
        Vec3 oldPosition = new Vec3(this.f_19854_, this.f_19855_, this.f_19856_);
        this.m_146884_(newPosition);
        this.m_37283_();
        this.applyEffectsFromBlocks(oldPosition, this.m_20182_());
        this.projectileTick();
        // m_6084_ is checked again because block effects and the base tick can change it after the
        // hit was found.
        if (result.m_6662_() != HitResult.Type.MISS && this.m_6084_()) {
            this.hitTargetOrDeflectSelf(result);
        }
    }

    /**
     * Scales velocity by 0.8 when m_20069_ is true, spawning 4 particles a quarter of the velocity
     * behind the ball, and by 0.99 otherwise. For example, a speed of 1.5 becomes 1.485 in the
     * second case and 1.2 in the first.
     */
    private void applyInertia() {
        float inertia;
        Vec3 movement = this.m_20184_();
        Vec3 position = this.m_20182_();
        if (this.m_20069_()) {
            for (int i = 0; i < 4; i++) {
                this.m_9236_()
                    .m_7106_(
                        ParticleTypes.f_123795_,
                        position.f_82479_ - movement.f_82479_ * 0.25,
                        position.f_82480_ - movement.f_82480_ * 0.25,
                        position.f_82481_ - movement.f_82481_ * 0.25,
                        movement.f_82479_,
                        movement.f_82480_,
                        movement.f_82481_
                    );
            }

            inertia = 0.8F;
        } else {
            inertia = 0.99F;
        }

        this.m_20256_(movement.m_82490_(inertia));
    }

    /**
     * Emits the shot GameEvent on the first tick only, updates leftOwner, and then runs the base
     * tick. Clearing leftOwnerChecked afterwards lets the next tick check the owner again.
     */
    private void projectileTick() {
        if (!this.hasBeenShot) {
            this.m_146852_(GameEvent.f_157778_, this.m_19749_());
            this.hasBeenShot = true;
        }

        this.checkLeftOwner();
        this.baseTickWithSnapshotFireState();
        this.leftOwnerChecked = false;
    }

    // Runs the base tick on the server, then recomputes fire ticks and burn damage from the state before the tick.
    private void baseTickWithSnapshotFireState() {
        if (!(this.m_9236_() instanceof ServerLevel)) {
            this.m_6075_();
        } else {
            // Fire and frozen ticks are snapshotted before the base tick, which may change them.
            // Frozen ticks are zeroed during the base tick and then restored.
            int fireBefore = this.m_20094_();
            int frozenBefore = this.m_146888_();
            this.m_146917_(0);
            this.m_6075_();
            // If m_213877_ reports true after the base tick, the snapshot is discarded and no
            // state is restored.
            if (!this.m_213877_()) {
                this.m_146917_(frozenBefore);
                int fireAfter = fireBefore;
                boolean hurt = false;
                if (fireBefore > 0) {
                    if (this.m_5825_()) {
                        // fireBefore is positive here, so min(0, fireBefore) is always 0 and fire
                        // is cleared outright when m_5825_ holds.
                        fireAfter = Math.min(0, fireBefore);
                    } else {
                        // Burn damage falls on every twentieth fire tick unless m_20077_ holds.
                        // For example, fireBefore 40 gives hurt true and fireAfter 39, while
                        // fireBefore 39 gives no damage.
                        hurt = fireBefore % 20 == 0 && !this.m_20077_();
                        fireAfter = fireBefore - 1;
                    }
                }

                // If the base tick already counted fire down by exactly one, it is assumed to have
                // handled the burn itself. The extra 1.0 damage is then skipped so that it is not
                // applied twice.
                boolean fireDecremented = this.m_20094_() == fireBefore - 1;
                if (hurt && !fireDecremented) {
                    this.m_6469_(this.m_269291_().m_269549_(), 1.0F);
                }

                // The snapshot-derived value overwrites whatever the base tick left, and m_146868_
                // follows whether any fire remains.
                this.m_7311_(fireAfter);
                this.m_146868_(fireAfter > 0);
            }
        }
    }

    /**
     * Clips from the position to position plus velocity against block colliders while ignoring
     * fluids, and shortens the segment to any block hit. Entities are then searched only up to
     * that point, so a returned entity hit is never behind the block.
     */
    private HitResult hitResultOnMoveVector() {
        Vec3 from = this.m_20182_();
        Vec3 delta = this.m_20184_();
        Vec3 to = from.m_82549_(delta);
        HitResult hit = this.clipIncludingBorder(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (hit.m_6662_() != HitResult.Type.MISS) {
            to = hit.m_82450_();
        }

        // The entity hitbox margin grows with age f_19797_ as (ticks - 2) / 20, limited to 0..0.3.
        // Ticks 0 to 2 give 0, tick 5 gives 0.15, and tick 8 onward gives 0.3.
        float margin = Math.max(0.0F, Math.min(0.3F, (float)(this.f_19797_ - 2) / 20.0F));
        EntityHitResult entityHit = this.entityHitResult(from, to, this.m_20191_().m_82369_(delta).m_82400_(1.0), margin);
        return entityHit != null ? entityHit : hit;
    }

    /**
     * Tests x and z only, against the border's bounds, with the minimum inclusive and the maximum
     * exclusive. Height is never considered.
     */
    private static boolean withinBorder(WorldBorder border, Vec3 pos) {
        return pos.f_82479_ >= border.m_61955_() && pos.f_82479_ < border.m_61957_() && pos.f_82481_ >= border.m_61956_() && pos.f_82481_ < border.m_61958_();
    }

    // Block clip that also treats leaving the world border as a hit, clamped just inside the border.
    private BlockHitResult clipIncludingBorder(ClipContext context) {
        BlockHitResult hitResult = this.m_9236_().m_45547_(context);
        WorldBorder border = this.m_9236_().m_6857_();
        this.lastBorderHit = null;
        // Only a move that starts inside the border and whose clip result lies outside is turned
        // into a border hit. A ball already outside the border gets the plain clip result.
        if (withinBorder(border, context.m_45702_()) && !withinBorder(border, hitResult.m_82450_())) {
            Vec3 delta = hitResult.m_82450_().m_82546_(context.m_45702_());
            Direction direction = Direction.m_122366_(delta.f_82479_, delta.f_82480_, delta.f_82481_);
            Vec3 loc = hitResult.m_82450_();
            // x and z are pulled back to just under the maximum bounds, 1.0E-5 inside, so that the
            // hit position passes withinBorder. y is kept.
            Vec3 clamped = new Vec3(
                Mth.m_14008_(loc.f_82479_, border.m_61955_(), border.m_61957_() - 1.0E-5F),
                loc.f_82480_,
                Mth.m_14008_(loc.f_82481_, border.m_61956_(), border.m_61958_() - 1.0E-5F)
            );
            this.lastBorderHit = new BlockHitResult(clamped, direction, BlockPos.m_274446_(clamped), false);
            return this.lastBorderHit;
        } else {
            return hitResult;
        }
    }

    /**
     * Keeps the candidate whose clip point is nearest to from by squared distance, after inflating
     * each box by margin. It returns null when no candidate's box intersects the segment.
     */
    @Nullable
    private EntityHitResult entityHitResult(Vec3 from, Vec3 to, AABB searchArea, float margin) {
        double nearest = Double.MAX_VALUE;
        Vec3 nearestLocation = null;
        Entity hitEntity = null;

        // Candidates come from the search box and must pass m_5603_.
        for (Entity entity : this.m_9236_().m_6249_(this, searchArea, this::m_5603_)) {
            AABB bb = entity.m_20191_().m_82400_(margin);
            Optional<Vec3> location = bb.m_82371_(from, to);
            if (location.isPresent()) {
                double dd = from.m_82557_(location.get());
                if (dd < nearest) {
                    hitEntity = entity;
                    nearest = dd;
                    nearestLocation = location.get();
                }
            }
        }

        return hitEntity == null ? null : new EntityHitResult(hitEntity, nearestLocation);
    }

    /**
     * Entities failing m_271807_ are never hit. With no owner everything else is hittable.
     * Otherwise, entities for which the owner's m_20365_ is true are skipped until leftOwner
     * becomes true.
     */
    protected boolean m_5603_(Entity entity) {
        if (!entity.m_271807_()) {
            return false;
        } else {
            Entity owner = this.m_19749_();
            return owner == null || this.leftOwner || !owner.m_20365_(entity);
        }
    }

    /**
     * Performs at most one check per tick, and none once leftOwner is true, because the flag never
     * goes back to false.
     */
    private void checkLeftOwner() {
        if (!this.leftOwner && !this.leftOwnerChecked) {
            this.leftOwner = this.isOutsideOwnerCollisionRange();
            this.leftOwnerChecked = true;
        }
    }

    /**
     * Reports true when the owner is null, or when no entity in the owner root's m_20199_ stream
     * that passes m_6087_ overlaps the ball's box swept by its velocity and grown by 1.
     */
    private boolean isOutsideOwnerCollisionRange() {
        Entity owner = this.m_19749_();
        if (owner == null) {
            return true;
        } else {
            AABB aabb = this.m_20191_().m_82369_(this.m_20184_()).m_82400_(1.0);
            return owner.m_20201_().m_20199_().filter(Entity::m_6087_).noneMatch(e -> aabb.m_82381_(e.m_20191_()));
        }
    }

    private void hitTargetOrDeflectSelf(HitResult result) {
        // Synthetic border hits skip this block, so they go straight to the impact event and
        // m_6532_.
        if (result instanceof BlockHitResult blockHit && blockHit != this.lastBorderHit) {
            BlockPos pos = blockHit.m_82425_();
            BlockState state = this.m_9236_().m_8055_(pos);
            // A hit on a block whose state passes m_60795_ is dropped with no impact, and the ball
            // keeps going next tick.
            if (state.m_60795_()) {
                return;
            }

            // This block type calls m_20221_ with the position and returns, so no impact or break
            // follows.
            if (state.m_60713_(Blocks.f_50142_)) {
                this.m_20221_(pos);
                return;
            }

            // For this block type the ball is teleported through the gateway block entity only
            // when m_59940_ allows it. In either case it returns without breaking.
            if (state.m_60713_(Blocks.f_50446_)) {
                BlockEntity be = this.m_9236_().m_7702_(pos);
                if (be instanceof TheEndGatewayBlockEntity gateway
                    && TheEndGatewayBlockEntity.m_59940_(this)) {
                    TheEndGatewayBlockEntity.m_155828_(this.m_9236_(), pos, state, this, gateway);
                }

                return;
            }
        }

        // A true result from the Forge impact event cancels the impact, leaving the ball alive for
        // the next tick.
        if (ForgeEventFactory.onProjectileImpact(this, result)) return;
        this.m_6532_(result);
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        // Damage runs only on a ServerLevel. The damage source names the ball and its owner, which
        // may be null.
        super.m_5790_(hitResult);
        if (this.m_9236_() instanceof ServerLevel) {
            int damage = this.getDamage();
            Entity entity = hitResult.m_82443_();
            DamageSource source = this.m_269291_().m_269390_(this, this.m_19749_());
            entity.m_6469_(source, damage);
            // The enchantment post-hit step needs a positive damage value, a living victim and a
            // non-null m_7639_ on the source.
            if (damage > 0 && entity instanceof LivingEntity victim && source.m_7639_() != null) {
                EnchantmentHelper.m_44823_(victim, source.m_7639_());
            }
        }
    }

    /**
     * Speed, the velocity length, times BASE_DAMAGE is bounded by Mth.m_14036_ to 0..2.1474836E9
     * and converted to int by Mth.m_14167_. For example, speed 1.5 gives 2.0925 before that
     * conversion.
     */
    private int getDamage() {
        float pow = (float)this.m_20184_().m_82553_();
        return Mth.m_14167_(Mth.m_14036_(pow * BASE_DAMAGE, 0.0F, 2.1474836E9F));
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        // Server side only, so the entity event, sound and m_146870_ happen once. Clients get the
        // break particles through entity event byte 3.
        super.m_6532_(hitResult);
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_7605_(this, (byte)3);
            Vec3 loc = hitResult.m_82450_();
            // Pitch is 0.4 / (r * 0.4 + 0.8) for the random float r. For example, r = 0 gives 0.5
            // and r = 0.5 gives 0.4.
            this.m_9236_().m_6263_(null, loc.f_82479_, loc.f_82480_, loc.f_82481_, IceSounds.ICE_BALL_BREAK.get(), SoundSource.NEUTRAL, 0.5F, 0.4F / (this.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F));
            this.m_146870_();
        }
    }

    /**
     * Handles byte 3 as sent by m_6532_, spawning 8 item particles of the stored stack at the
     * ball's position with zero velocity.
     */
    public void m_7822_(byte id) {
        if (id == 3) {
            ItemParticleOption option = new ItemParticleOption(ParticleTypes.f_123752_, this.m_7846_());

            for (int i = 0; i < 8; i++) {
                this.m_9236_().m_7106_(option, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.0, 0.0);
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // HasBeenShot is always written, while LeftOwner is written only when true, so loading an
        // absent key yields false.
        tag.m_128379_("HasBeenShot", this.hasBeenShot);
        if (this.leftOwner) {
            tag.m_128379_("LeftOwner", true);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.leftOwner = tag.m_128471_("LeftOwner");
        this.hasBeenShot = tag.m_128471_("HasBeenShot");
    }

    /**
     * On the first tick only, finds every bubble column block overlapping the bounding box and
     * applies it as a precise contact. The positions are copied with m_7949_ before being passed
     * on.
     */
    private void firstTickBubbleColumn() {
        if (this.f_19803_) {
            AABB bb = this.m_20191_();

            for (BlockPos pos : BlockPos.m_121940_(BlockPos.m_274561_(bb.f_82288_, bb.f_82289_, bb.f_82290_), BlockPos.m_274561_(bb.f_82291_, bb.f_82292_, bb.f_82293_))) {
                BlockState state = this.m_9236_().m_8055_(pos);
                if (state.m_60713_(Blocks.f_50628_)) {
                    this.bubbleColumnInside(state, pos.m_7949_(), true);
                }
            }
        }
    }

    /**
     * Does nothing unless isPrecise is true. With no collision shape and no fluid above, m_6845_
     * gets the column's direction and the server spawns two pairs of surface particles. Otherwise
     * m_20321_ gets the direction.
     */
    private void bubbleColumnInside(BlockState state, BlockPos pos, boolean isPrecise) {
        if (isPrecise) {
            BlockState above = this.m_9236_().m_8055_(pos.m_7494_());
            boolean nothingAbove = above.m_60812_(this.m_9236_(), pos).m_83281_() && above.m_60819_().m_76178_();
            boolean downwards = state.m_61143_(BubbleColumnBlock.f_50956_);
            if (nothingAbove) {
                this.m_6845_(downwards);
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    for (int i = 0; i < 2; i++) {
                        serverLevel.m_8767_(
                            ParticleTypes.f_123769_,
                            pos.m_123341_() + serverLevel.f_46441_.m_188500_(),
                            pos.m_123342_() + 1,
                            pos.m_123343_() + serverLevel.f_46441_.m_188500_(),
                            1,
                            0.0,
                            0.0,
                            0.0,
                            1.0
                        );
                        serverLevel.m_8767_(
                            ParticleTypes.f_123795_,
                            pos.m_123341_() + serverLevel.f_46441_.m_188500_(),
                            pos.m_123342_() + 1,
                            pos.m_123343_() + serverLevel.f_46441_.m_188500_(),
                            1,
                            0.0,
                            0.01,
                            0.0,
                            0.2
                        );
                    }
                }
            } else {
                this.m_20321_(downwards);
            }
        }
    }

    /**
     * Declaration order is the order in which flushStep applies these types within one traversal
     * step, so EXTINGUISH always runs after any ignition from the same step.
     */
    private static enum EffectType {
        FREEZE,
        CLEAR_FREEZE,
        FIRE_IGNITE,
        LAVA_IGNITE,
        EXTINGUISH;
    }

    // Collects block and fluid effects per traversal step and applies them in a fixed order per type.
    private static final class EffectCollector {
        /**
         * Set semantics: several blocks requesting the same type in one step apply that type once,
         * while their runBefore and runAfter callbacks are all kept.
         */
        private final Set<IceBall.EffectType> inStep = EnumSet.noneOf(IceBall.EffectType.class);
        private final Map<IceBall.EffectType, List<Consumer<IceBall>>> before = new EnumMap<>(IceBall.EffectType.class);
        private final Map<IceBall.EffectType, List<Consumer<IceBall>>> after = new EnumMap<>(IceBall.EffectType.class);
        /**
         * Effects from all flushed steps, in application order.
         */
        private final List<Consumer<IceBall>> finalEffects = new ArrayList<>();
        /**
         * A value of -1 means no step yet, so the first advanceStep call always flushes, even when
         * nothing is pending.
         */
        private int lastStep = -1;

        EffectCollector() {
            for (IceBall.EffectType t : IceBall.EffectType.values()) {
                this.before.put(t, new ArrayList<>());
                this.after.put(t, new ArrayList<>());
            }
        }

        /**
         * Call this before recording effects for a step. A changed step number first moves
         * everything queued for the previous step into finalEffects.
         */
        void advanceStep(int step) {
            if (this.lastStep != step) {
                this.lastStep = step;
                this.flushStep();
            }
        }

        void apply(IceBall.EffectType type) {
            this.inStep.add(type);
        }

        void runBefore(IceBall.EffectType type, Consumer<IceBall> effect) {
            this.before.get(type).add(effect);
        }

        void runAfter(IceBall.EffectType type, Consumer<IceBall> effect) {
            this.after.get(type).add(effect);
        }

        /**
         * For each type in declaration order, appends its runBefore callbacks, then the type
         * itself if requested, then its runAfter callbacks, and empties the per-step state. For
         * example, fire and water in one step give CLEAR_FREEZE, FIRE_IGNITE, fire damage, then
         * EXTINGUISH.
         */
        private void flushStep() {
            for (IceBall.EffectType type : IceBall.EffectType.values()) {
                this.finalEffects.addAll(this.before.get(type));
                this.before.get(type).clear();
                if (this.inStep.remove(type)) {
                    this.finalEffects.add(e -> e.applyEffectType(type));
                }

                this.finalEffects.addAll(this.after.get(type));
                this.after.get(type).clear();
            }
        }

        /**
         * Flushes the last step and runs all queued effects in order. It stops at the first one
         * that finds m_6084_ false and drops the rest, then resets so the collector can be reused.
         */
        void applyAndClear(IceBall entity) {
            this.flushStep();

            for (Consumer<IceBall> effect : this.finalEffects) {
                if (!entity.m_6084_()) {
                    break;
                }

                effect.accept(entity);
            }

            this.finalEffects.clear();
            this.lastStep = -1;
        }
    }

    @FunctionalInterface
    private interface BlockStepVisitor {
        boolean visit(BlockPos pos, int iteration);
    }

    /**
     * Each case changes fire or frozen ticks. FREEZE calls m_146924_(true) and, if m_142079_
     * holds, adds one frozen tick capped at m_146891_. Both ignite cases do nothing while m_5825_
     * holds.
     */
    private void applyEffectType(IceBall.EffectType type) {
        switch (type) {
            case FREEZE:
                this.m_146924_(true);
                if (this.m_142079_()) {
                    this.m_146917_(Math.min(this.m_146891_(), this.m_146888_() + 1));
                }
                break;
            case CLEAR_FREEZE:
                this.m_146917_(0);
                break;
            case FIRE_IGNITE:
                if (!this.m_5825_()) {
                    // Negative fire ticks climb by one per application. For example, -1 becomes 0
                    // and then ignites for 160 ticks in the same call, while -5 only becomes -4.
                    if (this.m_20094_() < 0) {
                        this.m_7311_(this.m_20094_() + 1);
                    }

                    if (this.m_20094_() >= 0) {
                        this.igniteForTicks(160);
                    }
                }
                break;
            case LAVA_IGNITE:
                if (!this.m_5825_()) {
                    this.igniteForTicks(300);
                }
                break;
            case EXTINGUISH:
                this.clearFire();
        }
    }

    /**
     * Raises fire ticks to the given value but never lowers a longer burn, and always clears
     * frozen ticks.
     */
    private void igniteForTicks(int ticks) {
        if (this.m_20094_() < ticks) {
            this.m_7311_(ticks);
        }

        this.m_146917_(0);
    }

    /**
     * Positive fire ticks become 0, while a zero or negative count is kept.
     */
    private void clearFire() {
        this.m_7311_(Math.min(0, this.m_20094_()));
    }

    private void lavaHurt() {
        // Deals 4 damage on the server unless m_5825_ holds. The sizzle sound, with pitch 2.0 to
        // 2.4, plays only when the damage call returns true and m_20067_ is false.
        if (!this.m_5825_() && this.m_9236_() instanceof ServerLevel serverLevel && this.m_6469_(this.m_269291_().m_269233_(), 4.0F) && !this.m_20067_()) {
            serverLevel.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11909_, this.m_5720_(), 0.4F, 2.0F + this.f_19796_.m_188501_() * 0.4F);
        }
    }

    private void applyEffectsFromBlocks(Vec3 from, Vec3 to) {
        // Skipped when m_213877_ reports true or f_19794_ is set. When m_20096_ holds, the block
        // at m_216999_ gets its m_141947_ callback first.
        if (!this.m_213877_() && !this.f_19794_) {
            if (this.m_20096_()) {
                BlockPos effectPos = this.m_216999_();
                BlockState effectState = this.m_9236_().m_8055_(effectPos);
                effectState.m_60734_().m_141947_(this.m_9236_(), effectPos, effectState, this);
            }

            // Snapshot before the effects, used below to detect extinguishing and new ignition
            // this tick.
            boolean wasOnFire = this.m_6060_();
            boolean wasFreezing = this.m_146888_() > 0;
            int previousFire = this.m_20094_();
            IceBall.EffectCollector collector = new IceBall.EffectCollector();
            LongSet visited = new LongOpenHashSet();
            // The traversal gets 16 steps. If the path uses all of them, a one-step pass at the
            // target position still visits blocks there; the shared visited set prevents repeats.
            // For example, a path using 5 steps leaves 11 and skips the second pass.
            int maxIterations = 16;
            maxIterations -= this.checkInsideBlocks(from, to, collector, visited, 16);
            if (maxIterations <= 0) {
                this.checkInsideBlocks(to, to, collector, visited, 1);
            }

            collector.applyAndClear(this);
            if (this.isInRain()) {
                this.clearFire();
            }

            // The sound plays when fire ended or freezing ended during this call.
            if (wasOnFire && !this.m_6060_() || wasFreezing && this.m_146888_() <= 0) {
                this.playExtinguishedSound();
            }

            // On the server, a ball that is not burning and did not gain fire ticks this tick has
            // its fire reset to -m_6101_(), which is 0. A count of -3, for example, becomes 0.
            boolean ignitedThisTick = this.m_20094_() > previousFire;
            if (!this.m_9236_().f_46443_ && !this.m_6060_() && !ignitedThisTick) {
                this.m_7311_(-this.m_6101_());
            }
        }
    }

    /**
     * Checks m_46758_ at the block position and at the same x and z at the top of the bounding
     * box.
     */
    private boolean isInRain() {
        BlockPos pos = this.m_20183_();
        return this.m_9236_().m_46758_(pos) || this.m_9236_().m_46758_(BlockPos.m_274561_(pos.m_123341_(), this.m_20191_().f_82292_, pos.m_123343_()));
    }

    private void playExtinguishedSound() {
        // Server only. The pitch is 1.6 plus 0.4 times the difference of two random floats, so it
        // falls between 1.2 and 2.0.
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11914_, this.m_5720_(), 0.7F, 1.6F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.4F);
        }
    }

    /**
     * The bounding box for the current dimensions from m_6972_, placed at pos.
     */
    private AABB boxAt(Vec3 pos) {
        return this.m_6972_(this.m_20089_()).m_20393_(pos);
    }

    // Visits the blocks crossed between the two positions and returns the number of steps used.
    private int checkInsideBlocks(Vec3 from, Vec3 to, IceBall.EffectCollector collector, LongSet visited, int maxIterations) {
        // The target box is shrunk by 1.0E-5 so that a box resting flush against a face does not
        // count the neighbouring block.
        AABB deflatedAtTarget = this.boxAt(to).m_82406_(1.0E-5F);
        // The threshold is 0.99999 squared, so a move counts as far once it spans more than about
        // 0.99999 blocks.
        boolean movedFar = from.m_82557_(to) > 0.9999800001005053;
        // A one-element array so that the lambda can record the last step index it saw.
        int[] iterations = new int[]{0};
        forEachBlockIntersectedBetween(from, to, deflatedAtTarget, (pos, iteration) -> {
            if (!this.m_6084_()) {
                return false;
            } else if (iteration >= maxIterations) {
                return false;
            } else {
                // Recorded before the m_60795_ check, so skipped blocks still count toward the
                // steps used.
                iterations[0] = iteration;
                BlockState state = this.m_9236_().m_8055_(pos);
                if (state.m_60795_()) {
                    return true;
                } else {
                    VoxelShape insideShape = this.entityInsideShape(state, pos);
                    // The full-cube shape is compared by identity to skip the swept test. Any
                    // other shape is moved to the block position and tested part by part.
                    boolean insideBlock = insideShape == Shapes.m_83144_()
                        || this.collidedWithShapeMovingFrom(from, to, insideShape.m_83216_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_83299_());
                    boolean insideFluid = this.collidedWithFluid(state.m_60819_(), pos, from, to);
                    // visited.add returns false for a block already handled in this call or the
                    // earlier pass, so each block applies its effects at most once per tick.
                    if ((insideBlock || insideFluid) && visited.add(pos.m_121878_())) {
                        BlockPos immutablePos = pos.m_7949_();
                        if (insideBlock) {
                            // A contact is precise when the move was far or the block overlaps the
                            // target box. Only precise contacts act on bubble columns.
                            boolean isPrecise = movedFar || deflatedAtTarget.m_82381_(new AABB(immutablePos));
                            collector.advanceStep(iteration);
                            this.blockInside(state, immutablePos, collector, isPrecise);
                            this.m_6763_(state);
                        }

                        if (insideFluid) {
                            collector.advanceStep(iteration);
                            this.fluidInside(state.m_60819_(), collector);
                        }
                    }

                    return true;
                }
            }
        });
        // Returns the last step index plus one. A path whose last visited block was step 3 returns
        // 4, and the result is at least 1 even when nothing is visited.
        return iterations[0] + 1;
    }

    /**
     * Cauldrons use their filled interiors by type and level. Powder snow uses its collision shape
     * for this entity, or the full cube when that shape is empty, and end portals and tripwire use
     * the m_60808_ shape. Every other block counts as a full cube.
     */
    private VoxelShape entityInsideShape(BlockState state, BlockPos pos) {
        Block block = state.m_60734_();
        if (block instanceof LavaCauldronBlock) {
            return LAVA_CAULDRON_FILLED;
        } else if (block instanceof LayeredCauldronBlock) {
            return LAYERED_CAULDRON_FILLED[state.m_61143_(LayeredCauldronBlock.f_153514_) - 1];
        } else if (block instanceof PowderSnowBlock) {
            VoxelShape collision = state.m_60742_(this.m_9236_(), pos, CollisionContext.m_82750_(this));
            return collision.m_83281_() ? Shapes.m_83144_() : collision;
        } else {
            return block instanceof EndPortalBlock || block instanceof TripWireBlock ? state.m_60808_(this.m_9236_(), pos) : Shapes.m_83144_();
        }
    }

    /**
     * Grows each part by half the box size minus 1.0E-7 on each axis and tests the path of the box
     * centre as a point. A box 0.25 wide, for example, grows parts by just under 0.125 in x, and a
     * hit is the start, the end or the segment touching a grown part.
     */
    private boolean collidedWithShapeMovingFrom(Vec3 from, Vec3 to, List<AABB> aabbs) {
        AABB box = this.boxAt(from);
        Vec3 c0 = box.m_82399_();
        Vec3 c1 = c0.m_82549_(to.m_82546_(from));

        for (AABB part : aabbs) {
            AABB inflated = part.m_82377_(box.m_82362_() * 0.5 - 1.0E-7, box.m_82376_() * 0.5 - 1.0E-7, box.m_82385_() * 0.5 - 1.0E-7);
            if (inflated.m_82390_(c1) || inflated.m_82390_(c0) || inflated.m_82371_(c0, c1).isPresent()) {
                return true;
            }
        }

        return false;
    }

    /**
     * An empty fluid never collides. Otherwise the fluid occupies the block from its base up to
     * the m_76155_ height and is tested like a block shape.
     */
    private boolean collidedWithFluid(FluidState fluid, BlockPos pos, Vec3 from, Vec3 to) {
        if (fluid.m_76178_()) {
            return false;
        } else {
            float height = fluid.m_76155_(this.m_9236_(), pos);
            AABB fluidBox = new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), (double)pos.m_123341_() + 1.0, (double)pos.m_123342_() + height, (double)pos.m_123343_() + 1.0);
            return this.collidedWithShapeMovingFrom(from, to, List.of(fluidBox));
        }
    }

    private void blockInside(BlockState state, BlockPos pos, IceBall.EffectCollector collector, boolean isPrecise) {
        Block block = state.m_60734_();
        if (block instanceof BaseFireBlock) {
            // Soul fire deals 2 and other fire 1, applied after FIRE_IGNITE in the same step.
            float fireDamage = block instanceof SoulFireBlock ? 2 : 1;
            collector.apply(IceBall.EffectType.CLEAR_FREEZE);
            collector.apply(IceBall.EffectType.FIRE_IGNITE);
            collector.runAfter(IceBall.EffectType.FIRE_IGNITE, e -> e.m_6469_(e.m_269291_().m_269387_(), fireDamage));
        } else if (block instanceof LavaCauldronBlock) {
            collector.apply(IceBall.EffectType.CLEAR_FREEZE);
            collector.apply(IceBall.EffectType.LAVA_IGNITE);
            collector.runAfter(IceBall.EffectType.LAVA_IGNITE, IceBall::lavaHurt);
        } else if (block instanceof LayeredCauldronBlock) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                // Queued before EXTINGUISH so that m_6060_ still sees the ball burning. The
                // cauldron level is then lowered through m_153559_ if m_142265_ allows it. If the
                // block now at pos is f_152478_, an f_152476_ state with the level captured at
                // queue time is used instead.
                collector.runBefore(IceBall.EffectType.EXTINGUISH, e -> {
                    if (e.m_6060_() && e.m_142265_(serverLevel, pos)) {
                        BlockState current = serverLevel.m_8055_(pos);
                        if (current.m_60713_(Blocks.f_152478_)) {
                            LayeredCauldronBlock.m_153559_(
                                Blocks.f_152476_
                                    .m_49966_()
                                    .m_61124_(LayeredCauldronBlock.f_153514_, state.m_61143_(LayeredCauldronBlock.f_153514_)),
                                serverLevel,
                                pos
                            );
                        } else {
                            LayeredCauldronBlock.m_153559_(state, serverLevel, pos);
                        }
                    }
                });
            }

            collector.apply(IceBall.EffectType.EXTINGUISH);
        } else if (block instanceof PowderSnowBlock) {
            // Applies m_7601_ with the state and (0.9, 1.5, 0.9) on every contact. On the server,
            // horizontal movement plus a true m_188499_ roll spawns one particle at the block's
            // top.
            this.m_7601_(state, new Vec3(0.9F, 1.5, 0.9F));
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                Vec3 movement = this.m_20184_();
                boolean isMoving = movement.f_82479_ != 0.0 || movement.f_82481_ != 0.0;
                if (isMoving && serverLevel.m_213780_().m_188499_()) {
                    double vx = Mth.m_216283_(serverLevel.m_213780_(), -1.0F, 1.0F) * 0.083333336F;
                    double vz = Mth.m_216283_(serverLevel.m_213780_(), -1.0F, 1.0F) * 0.083333336F;
                    serverLevel.m_8767_(ParticleTypes.f_175821_, this.m_20185_(), pos.m_123342_() + 1, this.m_20189_(), 0, vx, 0.05F, vz, 1.0);
                }

                // Queued before EXTINGUISH: a burning ball destroys the powder snow block without
                // drops when the f_46132_ game rule is on and m_142265_ allows it.
                collector.runBefore(IceBall.EffectType.EXTINGUISH, e -> {
                    if (e.m_6060_() && serverLevel.m_46469_().m_46207_(GameRules.f_46132_) && e.m_142265_(serverLevel, pos)) {
                        serverLevel.m_46961_(pos, false);
                    }
                });
            }

            collector.apply(IceBall.EffectType.FREEZE);
            collector.apply(IceBall.EffectType.EXTINGUISH);
        } else if (block instanceof BubbleColumnBlock) {
            this.bubbleColumnInside(state, pos, isPrecise);
        } else if (block instanceof EndGatewayBlock) {
            // Teleports through the gateway only on the server, when the block entity is a gateway
            // and m_59972_ is false.
            if (this.m_9236_() instanceof ServerLevel serverLevel
                && serverLevel.m_7702_(pos) instanceof TheEndGatewayBlockEntity gateway
                && !gateway.m_59972_()) {
                TheEndGatewayBlockEntity.m_155828_(serverLevel, pos, state, this, gateway);
            }
        } else {
            // Blocks without a case here get their own m_60682_ callback.
            state.m_60682_(this.m_9236_(), pos, this);
        }
    }

    private void fluidInside(FluidState fluid, IceBall.EffectCollector collector) {
        // Lava queues the same effects as a lava cauldron and water queues EXTINGUISH, while other
        // fluids queue nothing.
        if (fluid.m_76152_() instanceof LavaFluid) {
            collector.apply(IceBall.EffectType.CLEAR_FREEZE);
            collector.apply(IceBall.EffectType.LAVA_IGNITE);
            collector.runAfter(IceBall.EffectType.LAVA_IGNITE, IceBall::lavaHurt);
        } else if (fluid.m_76152_() instanceof WaterFluid) {
            collector.apply(IceBall.EffectType.EXTINGUISH);
        }
    }

    // Visits the blocks at the start box, along the swept path and at the target box; stops when the visitor returns false.
    private static boolean forEachBlockIntersectedBetween(Vec3 from, Vec3 to, AABB aabbAtTarget, BlockStepVisitor visitor) {
        Vec3 travel = to.m_82546_(from);
        // A squared travel below about 1e-10 counts as no movement, and every block of the target
        // box is visited as step 0.
        if (travel.m_82556_() < 9.999999439624929e-11) {
            for (BlockPos pos : BlockPos.m_121940_(
                BlockPos.m_274561_(aabbAtTarget.f_82288_, aabbAtTarget.f_82289_, aabbAtTarget.f_82290_),
                BlockPos.m_274561_(aabbAtTarget.f_82291_, aabbAtTarget.f_82292_, aabbAtTarget.f_82293_)
            )) {
                if (!visitor.visit(pos, 0)) {
                    return false;
                }
            }

            return true;
        } else {
            LongSet visitedBlocks = new LongOpenHashSet();

            // The start box is the target box moved back by the travel. Its blocks are visited as
            // step 0 and marked so that later passes skip them.
            for (BlockPos pos : betweenCornersInDirection(aabbAtTarget.m_82383_(travel.m_82490_(-1.0)), travel)) {
                if (!visitor.visit(pos, 0)) {
                    return false;
                }

                visitedBlocks.add(pos.m_121878_());
            }

            int iterations = addCollisionsAlongTravel(visitedBlocks, travel, aabbAtTarget, visitor);
            if (iterations < 0) {
                return false;
            } else {
                // Target box blocks not seen yet are visited last, one step after the swept cells.
                for (BlockPos pos : betweenCornersInDirection(aabbAtTarget, travel)) {
                    if (visitedBlocks.add(pos.m_121878_()) && !visitor.visit(pos, iterations + 1)) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    // Steps a box corner through the block grid along the movement; returns the step count, or -1 if the visitor stopped.
    private static int addCollisionsAlongTravel(LongSet visitedBlocks, Vec3 deltaMove, AABB aabbAtTarget, BlockStepVisitor visitor) {
        double boxSizeX = aabbAtTarget.m_82362_();
        double boxSizeY = aabbAtTarget.m_82376_();
        double boxSizeZ = aabbAtTarget.m_82385_();
        Vec3i cornerDir = getFurthestCorner(deltaMove);
        Vec3 toCenter = aabbAtTarget.m_82399_();
        Vec3 toCorner = new Vec3(
            toCenter.m_7096_() + boxSizeX * 0.5 * cornerDir.m_123341_(),
            toCenter.m_7098_() + boxSizeY * 0.5 * cornerDir.m_123342_(),
            toCenter.m_7094_() + boxSizeZ * 0.5 * cornerDir.m_123343_()
        );
        Vec3 fromCorner = toCorner.m_82546_(deltaMove);
        int cornerX = Mth.m_14107_(fromCorner.f_82479_);
        int cornerY = Mth.m_14107_(fromCorner.f_82480_);
        int cornerZ = Mth.m_14107_(fromCorner.f_82481_);
        int signX = Mth.m_14205_(deltaMove.f_82479_);
        int signY = Mth.m_14205_(deltaMove.f_82480_);
        int signZ = Mth.m_14205_(deltaMove.f_82481_);
        double tDeltaX = signX == 0 ? Double.MAX_VALUE : signX / deltaMove.f_82479_;
        double tDeltaY = signY == 0 ? Double.MAX_VALUE : signY / deltaMove.f_82480_;
        double tDeltaZ = signZ == 0 ? Double.MAX_VALUE : signZ / deltaMove.f_82481_;
        double tX = tDeltaX * (signX > 0 ? 1.0 - Mth.m_14185_(fromCorner.f_82479_) : Mth.m_14185_(fromCorner.f_82479_));
        double tY = tDeltaY * (signY > 0 ? 1.0 - Mth.m_14185_(fromCorner.f_82480_) : Mth.m_14185_(fromCorner.f_82480_));
        double tZ = tDeltaZ * (signZ > 0 ? 1.0 - Mth.m_14185_(fromCorner.f_82481_) : Mth.m_14185_(fromCorner.f_82481_));
        int iterations = 0;

        while (tX <= 1.0 || tY <= 1.0 || tZ <= 1.0) {
            if (tX < tY) {
                if (tX < tZ) {
                    cornerX += signX;
                    tX += tDeltaX;
                } else {
                    cornerZ += signZ;
                    tZ += tDeltaZ;
                }
            } else if (tY < tZ) {
                cornerY += signY;
                tY += tDeltaY;
            } else {
                cornerZ += signZ;
                tZ += tDeltaZ;
            }

            // Only cells the corner segment actually clips add a step. For each, the blocks from
            // the clamped hit point to the point one box size away along cornerDir are visited
            // with that step number.
            Optional<Vec3> hitPointOpt = new AABB(cornerX, cornerY, cornerZ, cornerX + 1, cornerY + 1, cornerZ + 1).m_82371_(fromCorner, toCorner);
            if (hitPointOpt.isPresent()) {
                iterations++;
                Vec3 hitPoint = hitPointOpt.get();
                // Pulled 1.0E-5 inside the cell so that flooring the opposite corner stays
                // consistent with this cell.
                double hitX = Mth.m_14008_(hitPoint.f_82479_, cornerX + 1.0E-5F, cornerX + 1.0 - 1.0E-5F);
                double hitY = Mth.m_14008_(hitPoint.f_82480_, cornerY + 1.0E-5F, cornerY + 1.0 - 1.0E-5F);
                double hitZ = Mth.m_14008_(hitPoint.f_82481_, cornerZ + 1.0E-5F, cornerZ + 1.0 - 1.0E-5F);
                int oppositeX = Mth.m_14107_(hitX - boxSizeX * cornerDir.m_123341_());
                int oppositeY = Mth.m_14107_(hitY - boxSizeY * cornerDir.m_123342_());
                int oppositeZ = Mth.m_14107_(hitZ - boxSizeZ * cornerDir.m_123343_());
                int currentIteration = iterations;

                for (BlockPos pos : betweenCornersInDirection(cornerX, cornerY, cornerZ, oppositeX, oppositeY, oppositeZ, deltaMove)) {
                    if (visitedBlocks.add(pos.m_121878_()) && !visitor.visit(pos, currentIteration)) {
                        return -1;
                    }
                }
            }
        }

        return iterations;
    }

    /**
     * Builds a vector of ±1 from the direction's signs, with zero counting as positive, and
     * permutes it by the axis of smallest magnitude. For example, (1, 0.5, -2) has y smallest and
     * yDot ≤ zDot, giving (zSign, -ySign, -xSign) = (-1, -1, -1).
     */
    private static Vec3i getFurthestCorner(Vec3 direction) {
        double xDot = Math.abs(direction.f_82479_);
        double yDot = Math.abs(direction.f_82480_);
        double zDot = Math.abs(direction.f_82481_);
        int xSign = direction.f_82479_ >= 0.0 ? 1 : -1;
        int ySign = direction.f_82480_ >= 0.0 ? 1 : -1;
        int zSign = direction.f_82481_ >= 0.0 ? 1 : -1;
        if (xDot <= yDot && xDot <= zDot) {
            return new Vec3i(-xSign, -zSign, ySign);
        } else {
            return yDot <= zDot ? new Vec3i(zSign, -ySign, -xSign) : new Vec3i(-ySign, xSign, -zSign);
        }
    }

    /**
     * Floors the box bounds to block coordinates and delegates.
     */
    private static List<BlockPos> betweenCornersInDirection(AABB aabb, Vec3 direction) {
        return betweenCornersInDirection(
            Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_), direction
        );
    }

    // Lists all block positions in the box, ordered starting from the corner the movement comes from.
    private static List<BlockPos> betweenCornersInDirection(int x1, int y1, int z1, int x2, int y2, int z2, Vec3 direction) {
        // The corners may come in any order, so each axis is normalised to min and max first.
        int minX = Math.min(x1, x2);
        int minY = Math.min(y1, y2);
        int minZ = Math.min(z1, z2);
        int maxX = Math.max(x1, x2);
        int maxY = Math.max(y1, y2);
        int maxZ = Math.max(z1, z2);
        int[] diff = new int[]{maxX - minX, maxY - minY, maxZ - minZ};
        int[] start = new int[]{direction.f_82479_ >= 0.0 ? minX : maxX, direction.f_82480_ >= 0.0 ? minY : maxY, direction.f_82481_ >= 0.0 ? minZ : maxZ};
        double[] dir = new double[]{direction.f_82479_, direction.f_82480_, direction.f_82481_};
        // y is always the outermost loop. The innermost loop runs along whichever of x and z has
        // the smaller movement magnitude, with z when they are equal.
        int[] order = Math.abs(direction.f_82479_) < Math.abs(direction.f_82481_) ? new int[]{1, 2, 0} : new int[]{1, 0, 2};
        int[] step = new int[3];

        for (int i = 0; i < 3; i++) {
            step[i] = dir[order[i]] >= 0.0 ? 1 : -1;
        }

        List<BlockPos> out = new ArrayList<>();

        // Each axis walks from the start end toward the other, so the list holds (dx + 1) * (dy +
        // 1) * (dz + 1) positions. For example, x 0..1 at y 5, z 0 with direction (-1, 0, 0)
        // yields (1,5,0) then (0,5,0).
        for (int a = 0; a <= diff[order[0]]; a++) {
            for (int b = 0; b <= diff[order[1]]; b++) {
                for (int c = 0; c <= diff[order[2]]; c++) {
                    int[] p = start.clone();
                    p[order[0]] += step[0] * a;
                    p[order[1]] += step[1] * b;
                    p[order[2]] += step[2] * c;
                    out.add(new BlockPos(p[0], p[1], p[2]));
                }
            }
        }

        return out;
    }
}
