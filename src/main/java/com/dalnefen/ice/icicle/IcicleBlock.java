/*
 * Implements an icicle block modelled on pointed dripstone. Each piece points up or down and has a
 * thickness that placement and vertical neighbour updates work out from the icicles in front of
 * and behind it, so stacked pieces form a column from BASE to TIP. Support is checked on the side
 * opposite the tip. When support is lost, a scheduled tick breaks a standing piece, or turns a
 * hanging piece and the hanging pieces below it into falling entities. Random ticks melt non-root
 * pieces in warm surroundings and let the root of a hanging column add a new tip below its end.
 */
package com.dalnefen.ice.icicle;

import com.dalnefen.ice.IceSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Fallable;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DripstoneThickness;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.util.ForgeSoundType;

/**
 * Icicle that hangs from or stands on a block, stacks into columns, grows, melts near
 * heat sources and falls when its support is lost, in the manner of pointed dripstone.
 */
@SuppressWarnings({"deprecation", "removal", "UnstableApiUsage"})
public class IcicleBlock extends Block implements SimpleWaterloggedBlock, Fallable {
    // These are the library's shared property instances, so this block's states use the same keys
    // and values as other blocks built on them.
    public static final DirectionProperty TIP_DIRECTION = BlockStateProperties.f_155997_;
    public static final EnumProperty<DripstoneThickness> THICKNESS = BlockStateProperties.f_155998_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final BooleanProperty ATTACHED = BlockStateProperties.f_61386_;

    // Chance per random tick that a hanging root tries to grow, about 1.14%.
    public static final float GROWTH_CHANCE = 0.011377778F;
    // The greatest number of pieces tryGrow walks down from the root; a column whose first four
    // pieces contain no TIP does not grow.
    public static final int MAX_COLUMN_LENGTH = 4;
    public static final int TIP_SEARCH_DEPTH = 3;
    // A trident must move faster than this, in blocks per tick, to break a piece.
    public static final double TRIDENT_BREAK_SPEED = 0.6;

    // Added to the fall distance of an entity that lands on an upward TIP; STALAGMITE_MULTIPLIER
    // is passed as the damage multiplier.
    public static final float STALAGMITE_DISTANCE_BONUS = 2.5F;
    public static final float STALAGMITE_MULTIPLIER = 2.0F;
    // The per-block falling damage of a dropped column is at least this, whatever the column's
    // length; the total is capped at MAX_FALLING_DAMAGE.
    public static final float MIN_FALLING_FACTOR = 6.0F;
    public static final int MAX_FALLING_DAMAGE = 40;

    // Chance per display tick that a dry hanging TIP shows a drip particle.
    public static final float DRIP_CHANCE = 0.02F;

    // Block light strictly above this, so 5 or more, melts an icicle.
    public static final int MELT_LIGHT = 4;

    // Blocks in this tag melt an icicle when they sit one or two blocks below it; the tag is
    // looked up in the minecraft namespace.
    public static final TagKey<Block> MELTS_ICICLE_ABOVE = BlockTags.create(
            new ResourceLocation("minecraft", "melts_icicle_above"));

    // Sizes are in pixels from 0 to 16. A TIP is 6 wide and 11 tall, fixed to the end it hangs or
    // stands from. Each thicker stage is 2 pixels wider, up to 12 for BASE.
    private static final VoxelShape S_TIP_MERGE = Block.m_49796_(5.0, 0.0, 5.0, 11.0, 16.0, 11.0);
    private static final VoxelShape S_TIP_UP = Block.m_49796_(5.0, 0.0, 5.0, 11.0, 11.0, 11.0);
    private static final VoxelShape S_TIP_DOWN = Block.m_49796_(5.0, 5.0, 5.0, 11.0, 16.0, 11.0);
    private static final VoxelShape S_FRUSTUM = Block.m_49796_(4.0, 0.0, 4.0, 12.0, 16.0, 12.0);
    private static final VoxelShape S_MIDDLE = Block.m_49796_(3.0, 0.0, 3.0, 13.0, 16.0, 13.0);
    private static final VoxelShape S_BASE = Block.m_49796_(2.0, 0.0, 2.0, 14.0, 16.0, 14.0);

    public IcicleBlock(BlockBehaviour.Properties props) {
        super(props);
        // The default state is a dry, unattached upward TIP; placement sets every property again.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(TIP_DIRECTION, Direction.UP)
                .m_61124_(THICKNESS, DripstoneThickness.TIP)
                .m_61124_(WATERLOGGED, false)
                .m_61124_(ATTACHED, false));
    }

    public static IcicleBlock create() {
        // Hardness and blast resistance are both 0.5. Pistons destroy the block instead of moving
        // it. It uses the icicle sound set and the chime note block instrument.
        Properties props = Properties.m_284310_()
                .m_284180_(MapColor.f_283869_)
                .m_60913_(0.5F, 0.5F)
                .m_60977_()
                .m_280606_()
                .m_60955_()
                .m_60988_()
                .m_278166_(PushReaction.DESTROY)
                .m_60924_((s, l, p) -> false)
                .m_60918_(new ForgeSoundType(
                        1.0F, 1.0F,
                        IceSounds.ICICLE_BREAK, IceSounds.ICICLE_STEP,
                        IceSounds.ICICLE_PLACE, IceSounds.ICICLE_HIT, IceSounds.ICICLE_FALL))
                .m_280658_(NoteBlockInstrument.CHIME);
        return new IcicleBlock(props);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // All four properties must be registered here, or setting them in the constructor and in
        // placement fails.
        builder.m_61104_(TIP_DIRECTION, THICKNESS, WATERLOGGED, ATTACHED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Prefer pointing away from the clicked face, otherwise try the opposite direction.
        Direction preferredTipDir = ctx.m_151260_().m_122424_();
        // Tries the preferred direction first, then its reverse; each one needs support on the
        // side opposite the tip. If neither has support, tipDir stays null.
        Direction tipDir = isValidPosition(preferredTipDir, ctx.m_43725_(),
                ctx.m_8083_())
                ? preferredTipDir
                : (isValidPosition(preferredTipDir.m_122424_(), ctx.m_43725_(),
                        ctx.m_8083_()) ? preferredTipDir.m_122424_() : null);
        // Returning null cancels the placement.
        if (tipDir == null) return null;
        FluidState fluid = ctx.m_43725_().m_6425_(ctx.m_8083_());
        // Only a fluid whose type is exactly the water fluid waterlogs the piece.
        boolean wl = fluid.m_76152_() == Fluids.f_76193_;
        boolean sneaking = ctx.m_7078_();
        // Sneaking only matters when the block in front is an opposed icicle; see
        // computePlacementThickness.
        DripstoneThickness thickness = computePlacementThickness(tipDir, ctx.m_43725_(),
                ctx.m_8083_(), sneaking);
        // ATTACHED is true when the block behind the tip is not an icicle, meaning this piece
        // starts a column. Neighbour updates never recompute it.
        boolean attached = isRootFor(tipDir, ctx.m_43725_(), ctx.m_8083_());
        return this.m_49966_()
                .m_61124_(TIP_DIRECTION, tipDir)
                .m_61124_(THICKNESS, thickness)
                .m_61124_(WATERLOGGED, wl)
                .m_61124_(ATTACHED, attached);
    }

    @Override
    public boolean m_7898_(BlockState state, net.minecraft.world.level.LevelReader level, BlockPos pos) {
        // A piece survives by the same support rule as placement, using its current tip direction.
        return isValidPosition(state.m_61143_(TIP_DIRECTION), level, pos);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
            net.minecraft.world.level.LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Schedules a water tick so the water in a waterlogged piece keeps flowing after neighbour
        // changes.
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }

        // Support and thickness depend only on the blocks above and below, so sideways changes
        // leave the state unchanged.
        if (direction.m_122434_() != Direction.Axis.Y) {
            return state;
        }

        Direction tipDir = state.m_61143_(TIP_DIRECTION);
        // A hanging piece that already has a tick of this block pending is about to fall, so its
        // state is kept as it is until that tick runs.
        if (tipDir == Direction.DOWN
                && level.m_183326_().m_183582_(pos, this)) {
            return state;
        }

        if (!isValidPosition(tipDir, level, pos)) {
            // Unsupported: break or fall on a later tick.
            level.m_186460_(pos, this, tipDir == Direction.DOWN ? 2 : 1);
            return state;
        }

        // Example: when tryGrow adds a TIP under a hanging TIP, the old tip sees a same-direction
        // TIP in front of it and becomes FRUSTUM.
        DripstoneThickness newThickness = reshapeByNeighbours(tipDir, level, pos, state.m_61143_(THICKNESS));
        return state.m_61124_(THICKNESS, newThickness);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // A standing piece is checked again and broken with drops only if it is still unsupported.
        // A hanging piece falls without a recheck, together with the hanging pieces below it, down
        // to the tip.
        if (state.m_61143_(TIP_DIRECTION) == Direction.UP) {
            if (!isValidPosition(Direction.UP, level, pos)) {
                level.m_46961_(pos, true);
            }
        } else {
            startFalling(level, pos);
        }
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Root status is read first because a melting root stays in place; only pieces further
        // along the column melt.
        boolean isRoot = isRootFor(state.m_61143_(TIP_DIRECTION), level, pos);
        if (isMelting(level, pos)) {
            if (!isRoot) {
                melt(level, pos, state);
            }
            return;
        }
        // Only the root of a hanging column grows.
        if (!isRoot) {
            return;
        }
        if (state.m_61143_(TIP_DIRECTION) != Direction.DOWN) {
            return;
        }
        // Growth passes only when the random float is below GROWTH_CHANCE.
        if (random.m_188501_() >= GROWTH_CHANCE) {
            return;
        }
        tryGrow(level, pos);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (state.m_61143_(TIP_DIRECTION) != Direction.DOWN) {
            return;
        }
        if (state.m_61143_(THICKNESS) != DripstoneThickness.TIP) {
            return;
        }
        if (state.m_61143_(WATERLOGGED)) {
            return;
        }
        if (random.m_188501_() >= DRIP_CHANCE) {
            return;
        }

        // 0.3125 − 0.0625 = 0.25, so the particle appears a quarter block above the block's
        // bottom, centred horizontally and with no velocity.
        double y = pos.m_123342_() + 0.3125D - 0.0625D;
        // Drip particle just below the tip.
        level.m_7106_(
                new BlockParticleOption(
                        ParticleTypes.f_123814_,
                        Blocks.f_50125_.m_49966_()),
                pos.m_123341_() + 0.5D,
                y,
                pos.m_123343_() + 0.5D,
                0.0D, 0.0D, 0.0D);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // Only TIP also depends on direction, because its short shape is fixed to the end the
        // piece is attached at.
        return switch (state.m_61143_(THICKNESS)) {
            case TIP_MERGE -> S_TIP_MERGE;
            case TIP -> state.m_61143_(TIP_DIRECTION) == Direction.UP ? S_TIP_UP : S_TIP_DOWN;
            case FRUSTUM -> S_FRUSTUM;
            case MIDDLE -> S_MIDDLE;
            case BASE -> S_BASE;
        };
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged piece reports a non-falling water source state.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        // Mobs never path through any icicle piece.
        return false;
    }

    @Override
    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        // Only an upward TIP adds the bonus. Example: a fall of 3 blocks is passed on as 5.5, with
        // multiplier 2. Every other piece uses the default landing.
        if (state.m_61143_(TIP_DIRECTION) == Direction.UP && state.m_61143_(THICKNESS) == DripstoneThickness.TIP) {
            entity.m_142535_(fallDistance + STALAGMITE_DISTANCE_BONUS,
                    STALAGMITE_MULTIPLIER, level.m_269111_().m_269571_());
        } else {
            super.m_142072_(level, state, pos, entity, fallDistance);
        }
    }

    @Override
    public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
        // Fast tridents break the icicle on the server side.
        if (!level.f_46443_) {
            BlockPos pos = hit.m_82425_();
            // All four conditions must hold: the projectile may act at this position, it is a
            // trident, its speed exceeds 0.6, and its owner may break blocks. The piece is then
            // destroyed with drops, with the trident as the breaker.
            if (projectile.m_142265_(level, pos)
                    && projectile instanceof ThrownTrident
                    && projectile.m_20184_().m_82553_() > TRIDENT_BREAK_SPEED
                    && ownerMayBreak(level, projectile)) {
                level.m_46953_(pos, true, projectile);
            }
        }
    }

    // Without a server, nothing breaks. An ownerless trident follows the server's default game
    // mode and a player follows their own; any other owner entity never breaks icicles.
    private static boolean ownerMayBreak(Level level, Projectile proj) {
        Entity owner = proj.m_19749_();
        MinecraftServer server = level.m_7654_();
        if (server == null) {
            return false;
        }
        if (owner == null) {
            return server.m_130008_() != GameType.ADVENTURE;
        }
        if (owner instanceof ServerPlayer sp) {
            return sp.f_8941_.m_9290_() != GameType.ADVENTURE;
        }
        return false;
    }

    @Override
    public void m_142525_(Level level, BlockPos pos, FallingBlockEntity entity) {
        // A silent falling entity lands without playing the sound.
        if (entity.m_20067_()) {
            return;
        }
        // Volume is 2.0 and the pitch is random in [0.9, 1.0).
        level.m_5594_(null, pos,
                IceSounds.ICICLE_LAND.get(),
                SoundSource.BLOCKS, 2.0F,
                level.m_213780_().m_188501_() * 0.1F + 0.9F);
    }

    @Override
    public DamageSource m_252932_(Entity entity) {
        // The damage source comes from the entity's own damage-source set, with that entity as its
        // cause.
        return entity.m_269291_().m_269103_(entity);
    }

    // ------------------------------------------------------------------------- helpers

    private static boolean isValidPosition(Direction requestedDir, net.minecraft.world.level.LevelReader level, BlockPos pos) {
        // Support comes from the block on the side opposite the tip, for example y=6 for a
        // downward piece at y=5. It counts if its face passes the library's sturdiness check for
        // requestedDir, or if it is an icicle pointing the same way, which lets pieces chain into
        // a column.
        BlockPos supportPos = pos.m_121945_(requestedDir.m_122424_());
        BlockState adjacent = level.m_8055_(supportPos);
        return adjacent.m_60783_(level, supportPos, requestedDir)
                || (adjacent.m_60734_() instanceof IcicleBlock
                        && adjacent.m_61143_(TIP_DIRECTION) == requestedDir);
    }

    private static boolean isRootFor(Direction requestedDir, net.minecraft.world.level.LevelReader level, BlockPos pos) {
        // Any icicle behind this piece, whatever its direction, makes it a non-root.
        BlockState behind = level.m_8055_(pos.m_121945_(requestedDir.m_122424_()));
        return !(behind.m_60734_() instanceof IcicleBlock);
    }

    private static boolean isMelting(Level level, BlockPos pos) {
        // Checks in order: a dimension type flag, block light, then a tagged block one or two
        // below. Example: block light 5 melts the icicle, but 4 does not.
        if (level.m_6042_().f_63857_()) {
            return true;
        }
        if (level.m_45517_(LightLayer.BLOCK, pos) > MELT_LIGHT) {
            return true;
        }
        if (level.m_8055_(pos.m_7495_()).m_204336_(MELTS_ICICLE_ABOVE)) {
            return true;
        }
        if (level.m_8055_(pos.m_6625_(2)).m_204336_(MELTS_ICICLE_ABOVE)) {
            return true;
        }
        return false;
    }

    private static void melt(ServerLevel level, BlockPos pos, BlockState state) {
        // A standing piece simply breaks with drops.
        if (state.m_61143_(TIP_DIRECTION) == Direction.UP) {
            level.m_46961_(pos, true);
            return;
        }
        DripstoneThickness thickness = state.m_61143_(THICKNESS);
        // A hanging end piece falls only into air; if anything is below it, it breaks in place.
        // Other hanging pieces drop along with the rest of the column below them.
        if (thickness == DripstoneThickness.TIP || thickness == DripstoneThickness.TIP_MERGE) {
            BlockState below = level.m_8055_(pos.m_7495_());
            if (below.m_60795_()) {
                startFalling(level, pos);
            } else {
                level.m_46961_(pos, true);
            }
            return;
        }
        startFalling(level, pos);
    }

    private void tryGrow(ServerLevel level, BlockPos rootPos) {
        // Growth needs one specific block directly above the root.
        if (!level.m_8055_(rootPos.m_7494_()).m_60713_(Blocks.f_50354_)) {
            return;
        }
        BlockPos.MutableBlockPos cursor = rootPos.m_122032_();
        BlockPos growTarget = null;
        int visited = 0;
        // Walks down from the root to the first TIP, and every piece on the way must be a downward
        // icicle. Example: a root BASE at y=10, a FRUSTUM at 9 and a TIP at 8 give visited 3 and a
        // new tip at y=7. Four non-TIP pieces push visited to 5, which ends the walk.
        while (true) {
            visited++;
            if (visited > MAX_COLUMN_LENGTH) {
                return;
            }
            BlockState state = level.m_8055_(cursor);
            if (!(state.m_60734_() instanceof IcicleBlock)) {
                return;
            }
            if (state.m_61143_(TIP_DIRECTION) != Direction.DOWN) {
                return;
            }
            DripstoneThickness thickness = state.m_61143_(THICKNESS);
            if (thickness == DripstoneThickness.TIP) {
                // The position is copied because cursor is mutable.
                growTarget = cursor.m_7949_();
                break;
            }
            cursor.m_122173_(Direction.DOWN);
        }
        if (growTarget == null) {
            return;
        }
        BlockState existing = level.m_8055_(growTarget);
        // A waterlogged end does not grow.
        if (existing.m_61143_(WATERLOGGED)) {
            return;
        }
        BlockPos newPos = growTarget.m_7495_();
        // The new position must be air with no fluid.
        if (!level.m_8055_(newPos).m_60795_()) {
            return;
        }
        if (!level.m_6425_(newPos).m_76178_()) {
            return;
        }
        BlockState newTip = this.m_49966_()
                .m_61124_(TIP_DIRECTION, Direction.DOWN)
                .m_61124_(THICKNESS, DripstoneThickness.TIP)
                .m_61124_(WATERLOGGED, false)
                .m_61124_(ATTACHED, false);
        // Flag 3 updates neighbours and clients, so the old tip is reshaped through m_7417_.
        level.m_7731_(newPos, newTip, 3);
    }

    private static void startFalling(ServerLevel level, BlockPos pos) {
        // Each downward icicle from pos downward becomes a falling entity as the walk reaches it.
        // The walk stops at the first non-icicle, upward piece or end piece. Only the end piece's
        // entity gets damage settings.
        BlockPos.MutableBlockPos mutablePos = pos.m_122032_();
        FallingBlockEntity falling = null;
        int length = 0;
        while (true) {
            BlockState state = level.m_8055_(mutablePos);
            if (!(state.m_60734_() instanceof IcicleBlock)
                    || state.m_61143_(TIP_DIRECTION) != Direction.DOWN) {
                break;
            }
            length++;
            BlockPos here = mutablePos.m_7949_();
            FallingBlockEntity e = FallingBlockEntity.m_201971_(level, here, state);
            DripstoneThickness thickness = state.m_61143_(THICKNESS);
            if (thickness == DripstoneThickness.TIP || thickness == DripstoneThickness.TIP_MERGE) {
                falling = e;
                break;
            }
            mutablePos.m_122173_(Direction.DOWN);
        }
        if (falling != null) {
            // The per-block damage is the column length, but never below 6, and the total is
            // capped at 40. Example: a three-piece column gives 6 and an eight-piece column gives
            // 8.
            float dmgFromFall = Math.max(length, MIN_FALLING_FACTOR);
            falling.m_149656_(dmgFromFall, MAX_FALLING_DAMAGE);
        }
    }

    private static DripstoneThickness reshapeByNeighbours(Direction dir, net.minecraft.world.level.LevelReader level, BlockPos pos, DripstoneThickness current) {
        // The block in front, in the tip direction, decides the result. An opposed icicle means
        // two tips meet; a same-direction icicle means this piece is behind another one; anything
        // else makes this piece a TIP.
        BlockState front = level.m_8055_(pos.m_121945_(dir));
        if (!(front.m_60734_() instanceof IcicleBlock && front.m_61143_(TIP_DIRECTION) == dir.m_122424_())) {
            if (front.m_60734_() instanceof IcicleBlock && front.m_61143_(TIP_DIRECTION) == dir) {
                DripstoneThickness fThick = front.m_61143_(THICKNESS);
                // Behind a thick piece, this one becomes MIDDLE if another same-direction icicle
                // lies behind it, and BASE if not. Behind a TIP or TIP_MERGE, it becomes FRUSTUM.
                if (!(fThick == DripstoneThickness.TIP || fThick == DripstoneThickness.TIP_MERGE)) {
                    BlockState into = level.m_8055_(pos.m_121945_(dir.m_122424_()));
                    boolean sameDir = into.m_60734_() instanceof IcicleBlock
                            && into.m_61143_(TIP_DIRECTION) == dir;
                    return sameDir ? DripstoneThickness.MIDDLE : DripstoneThickness.BASE;
                }
                return DripstoneThickness.FRUSTUM;
            }
            return DripstoneThickness.TIP;
        }
        // Front icicle points the opposite way: the two tips meet.
        DripstoneThickness fThick = front.m_61143_(THICKNESS);
        // A merge is kept if either side is already TIP_MERGE; otherwise both stay plain TIP. Only
        // placement starts a new merge.
        return current != DripstoneThickness.TIP_MERGE && fThick != DripstoneThickness.TIP_MERGE
                ? DripstoneThickness.TIP : DripstoneThickness.TIP_MERGE;
    }

    private static DripstoneThickness computePlacementThickness(Direction dir, net.minecraft.world.level.LevelReader level,
            BlockPos pos, boolean sneaking) {
        BlockState front = level.m_8055_(pos.m_121945_(dir));
        // A piece placed against an opposed icicle merges with it, unless the player sneaks and
        // the other piece is not already merged. Example: sneaking against an opposed TIP gives
        // TIP.
        if (front.m_60734_() instanceof IcicleBlock && front.m_61143_(TIP_DIRECTION) == dir.m_122424_()) {
            DripstoneThickness fThick = front.m_61143_(THICKNESS);
            return sneaking && fThick != DripstoneThickness.TIP_MERGE
                    ? DripstoneThickness.TIP : DripstoneThickness.TIP_MERGE;
        }
        // The remaining cases match reshapeByNeighbours, so a newly placed piece starts with the
        // same thickness a later update would give it.
        if (!(front.m_60734_() instanceof IcicleBlock && front.m_61143_(TIP_DIRECTION) == dir)) {
            return DripstoneThickness.TIP;
        }
        DripstoneThickness ft = front.m_61143_(THICKNESS);
        if (ft != DripstoneThickness.TIP && ft != DripstoneThickness.TIP_MERGE) {
            BlockState into = level.m_8055_(pos.m_121945_(dir.m_122424_()));
            boolean sameDir = into.m_60734_() instanceof IcicleBlock
                    && into.m_61143_(TIP_DIRECTION) == dir;
            return sameDir ? DripstoneThickness.MIDDLE : DripstoneThickness.BASE;
        }
        return DripstoneThickness.FRUSTUM;
    }
}
