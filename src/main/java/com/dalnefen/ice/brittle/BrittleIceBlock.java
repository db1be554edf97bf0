/*
 * Ice block whose AGE value counts cracks made by living entities on the server, and which calls
 * melt once a block already at AGE 3 is cracked again. m_141947_ filters the level and entity,
 * then calls crack on its own position. When that melts the block, it cracks each adjacent brittle
 * ice block once. Positions left standing get an m_186460_ call with 24, and m_213897_ does
 * nothing.
 */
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
     * Crack counter: crack treats 3 as the last value before melting, so a block at AGE 0 survives
     * three cracks and melts on the fourth.
     */
    public static final IntegerProperty AGE = BlockStateProperties.f_61407_;
    /**
     * Living entities whose type is in this entity-type tag never crack the ice.
     */
    public static final TagKey<EntityType<?>> DOES_NOT_BREAK = TagKey.m_203882_(
            Registries.f_256939_,
            ResourceLocation.fromNamespaceAndPath("minecraft", "does_not_break_brittle_ice")
    );
    /**
     * A neighbour state in this block tag makes m_6104_ return true whatever the parent returns.
     */
    public static final TagKey<Block> FACE_OCCLUDING = TagKey.m_203882_(
            Registries.f_256747_,
            ResourceLocation.fromNamespaceAndPath("minecraft", "face_occluding_ice_blocks")
    );

    /**
     * Copies the properties of Blocks.f_50126_, adds the brittle ice sound type and m_60955_, then
     * sets AGE 0 on the state given to m_49959_, so new blocks start uncracked.
     */
    public BrittleIceBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50126_)
                .m_60918_(IceSounds.BRITTLE_ICE_SOUND_TYPE)
                .m_60955_());
        m_49959_(f_49792_.m_61090_().m_61124_(AGE, 0));
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Cracking runs only on the server level, only for living entities whose type lacks the
        // DOES_NOT_BREAK tag, and not when the m_183582_ check for this position and block returns
        // true.
        if (!(level instanceof ServerLevel serverLevel)) return;
        if (!(entity instanceof LivingEntity)) return;
        if (entity.m_6095_().m_204039_(DOES_NOT_BREAK)) return;
        if (serverLevel.m_183326_().m_183582_(pos, this)) return;

        // Only a melt spreads, and only one layer out: each adjacent brittle ice block is cracked
        // once, and a neighbour that survives gets m_186460_ with 24. A neighbour that melts gets
        // no call and cracks nothing further.
        boolean cracked = crack(state, level, pos);
        if (cracked) {
            for (Direction direction : Direction.values()) {
                BlockPos next = pos.m_121945_(direction);
                BlockState nextState = level.m_8055_(next);
                if (!nextState.m_60713_(this)) continue;
                if (crack(nextState, level, next)) continue;
                serverLevel.m_186460_(next, this, 24);
            }
        }

        // Runs whether or not crack melted this block.
        serverLevel.m_186460_(pos, this, 24);
    }

    /**
     * Advance crack age. Returns true when the block melted.
     */
    private boolean crack(BlockState state, Level level, BlockPos pos) {
        // Example: AGE 2 becomes 3 with a crack sound and returns false; the next call sees 3 and
        // calls melt, with no sound, particles or state write here.
        int age = state.m_61143_(AGE);
        if (age == 3) {
            melt(state, level, pos);
            return true;
        }
        level.m_7731_(pos, state.m_61124_(AGE, age + 1), Block.UPDATE_CLIENTS);
        level.m_5594_(null, pos, IceSounds.BRITTLE_ICE_CRACK.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
        // Particles built from the block's own state appear only on the first crack (AGE 0 to 1),
        // centred on the top face.
        if (age == 0 && level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    new BlockParticleOption(ParticleTypes.f_123794_, state),
                    pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5,
                    20, 0.3, 0.0, 0.3, 0.05
            );
        }
        level.m_220407_(GameEvent.f_157792_, pos, GameEvent.Context.m_223722_(state));
        return false;
    }

    /**
     * Overridable removal step; this version only calls m_46961_ at pos with false.
     */
    protected void melt(BlockState state, Level level, BlockPos pos) {
        level.m_46961_(pos, false);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel serverLevel, BlockPos pos, RandomSource random) {
        // scheduled ticks only serve as a cooldown for stepOn
    }

    /**
     * Does not call the IceBlock version, so only these three calls run: m_36246_ with this
     * block's Stats.f_12949_ entry, m_36399_ with 0.005F, and m_49881_ with the block entity and
     * tool.
     */
    @Override
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack tool) {
        player.m_36246_(Stats.f_12949_.m_12902_(this));
        player.m_36399_(0.005F);
        m_49881_(state, level, pos, blockEntity, player, tool);
    }

    @Override
    public boolean m_6104_(BlockState state, BlockState neighbor, Direction direction) {
        return neighbor.m_204336_(FACE_OCCLUDING) || super.m_6104_(state, neighbor, direction);
    }

    /**
     * AGE must be added here; without it, the constructor's AGE 0 state and every AGE read or
     * write in crack would fail on a state lacking the property.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }
}
