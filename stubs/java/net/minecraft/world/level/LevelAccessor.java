// Stand-in for Minecraft's LevelAccessor, written from this mod's calls; not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.ticks.LevelTickAccess;

public interface LevelAccessor extends LevelReader {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    /**
     * Both setBlock and m_7731_ are kept here so either call resolves; the stub adds no behaviour
     * of its own.
     */
    default boolean setBlock(BlockPos pos, BlockState state, int flags) { return m_7731_(pos, state, flags); }

    boolean m_46961_(BlockPos pos, boolean drop);

    boolean m_46953_(BlockPos pos, boolean drop, Entity breaker);

    boolean m_7967_(Entity entity);

    void m_186469_(BlockPos pos, Fluid fluid, int delay);

    void m_186460_(BlockPos pos, Block block, int delay);

    LevelTickAccess<Block> m_183326_();

    void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    void m_142346_(Entity entity, GameEvent event, BlockPos pos);

    /**
     * Does nothing in this stub, so game events are dropped, whereas a Minecraft level passes them
     * on to its listeners.
     */
    default void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) {}

    default void gameEvent(GameEvent event, BlockPos pos, GameEvent.Context context) { m_220407_(event, pos, context); }

    void m_46796_(int event, BlockPos pos, int data);

    RandomSource m_213780_();

    Difficulty m_46791_();

    DifficultyInstance m_6436_(BlockPos pos);

    MinecraftServer m_7654_();

    RegistryAccess m_9598_();
}
