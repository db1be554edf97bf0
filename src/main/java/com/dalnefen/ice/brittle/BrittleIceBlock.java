package com.dalnefen.ice.brittle;

import com.dalnefen.ice.IceSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.IceBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.Nullable;

/**
 * Entity-triggered brittle ice.
 */
public class BrittleIceBlock extends IceBlock {
    /**
     * Crack stage 0 to 3. A step at stage 3 melts the block, so a fresh block melts on the fourth
     * counted step.
     */
    public static final IntegerProperty AGE = BlockStateProperties.AGE_3;
    public static final TagKey<EntityType<?>> DOES_NOT_BREAK = TagKey.create(
            Registries.ENTITY_TYPE,
            ResourceLocation.fromNamespaceAndPath("minecraft", "does_not_break_brittle_ice")
    );
    public static final TagKey<Block> FACE_OCCLUDING = TagKey.create(
            Registries.BLOCK,
            ResourceLocation.fromNamespaceAndPath("minecraft", "face_occluding_ice_blocks")
    );

    public BrittleIceBlock() {
        // Ice properties with noOcclusion, so this block hides no neighbour faces. skipRendering
        // culls shared faces itself.
        super(BlockBehaviour.Properties.ofFullCopy(Blocks.ICE)
                .sound(IceSounds.BRITTLE_ICE_SOUND_TYPE)
                .noOcclusion());
        registerDefaultState(stateDefinition.any().setValue(AGE, 0));
    }

    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Only the server cracks ice, since the cooldown and particles need ServerLevel.
        if (!(level instanceof ServerLevel serverLevel)) return;
        if (!(entity instanceof LivingEntity)) return;
        if (entity.getType().is(DOES_NOT_BREAK)) return;
        // A pending tick at pos is the cooldown: one crack per block per 24 ticks, whoever steps
        // on it.
        if (serverLevel.getBlockTicks().hasScheduledTick(pos, this)) return;

        boolean cracked = crack(state, level, pos);
        // When the stepped block melts, each adjacent brittle ice block cracks once. Neighbours
        // that also melt go no further, and the rest get their own cooldown.
        if (cracked) {
            for (Direction direction : Direction.values()) {
                BlockPos next = pos.relative(direction);
                BlockState nextState = level.getBlockState(next);
                if (!nextState.is(this)) continue;
                if (crack(nextState, level, next)) continue;
                serverLevel.scheduleTick(next, this, 24);
            }
        }

        // Scheduled even after a melt, at the now-destroyed position.
        serverLevel.scheduleTick(pos, this, 24);
    }

    /**
     * Advance crack age. Returns true when the block melted.
     */
    private boolean crack(BlockState state, Level level, BlockPos pos) {
        int age = state.getValue(AGE);
        if (age == 3) {
            melt(state, level, pos);
            return true;
        }
        // UPDATE_CLIENTS syncs the new age to clients without neighbour updates.
        level.setBlock(pos, state.setValue(AGE, age + 1), Block.UPDATE_CLIENTS);
        level.playSound(null, pos, IceSounds.BRITTLE_ICE_CRACK.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
        // Particles come only on the first crack and use the uncracked state.
        if (age == 0 && level instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(
                    new BlockParticleOption(ParticleTypes.BLOCK, state),
                    pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5,
                    20, 0.3, 0.0, 0.3, 0.05
            );
        }
        level.gameEvent(GameEvent.BLOCK_CHANGE, pos, GameEvent.Context.of(state));
        return false;
    }

    protected void melt(BlockState state, Level level, BlockPos pos) {
        level.destroyBlock(pos, false);
    }

    @Override
    public void tick(BlockState state, ServerLevel serverLevel, BlockPos pos, RandomSource random) {
        // scheduled ticks only serve as a cooldown for stepOn
    }

    /**
     * Replaces the inherited behaviour without super. Breaking only awards the stat, adds
     * exhaustion and drops items, and never places water.
     */
    @Override
    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack tool) {
        player.awardStat(Stats.BLOCK_MINED.get(this));
        player.causeFoodExhaustion(0.005F);
        dropResources(state, level, pos, blockEntity, player, tool);
    }

    @Override
    public boolean skipRendering(BlockState state, BlockState neighbor, Direction direction) {
        return neighbor.is(FACE_OCCLUDING) || super.skipRendering(state, neighbor, direction);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }
}
