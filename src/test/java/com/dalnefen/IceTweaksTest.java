package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.ice.IceSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FrostedIceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class IceTweaksTest {
    private static final BlockPos AT = new BlockPos(4000, 64, 4000);

    /** A lit level that keeps the game events and local sounds it is given. */
    static final class LitLevel extends ServerLevel {
        final List<GameEvent> events = new ArrayList<>();
        final List<SoundEvent> sounds = new ArrayList<>();

        LitLevel() {
            super(Launcher.server);
        }

        @Override
        public int m_45517_(LightLayer layer, BlockPos pos) {
            return 15;
        }

        @Override
        public void gameEvent(GameEvent event, BlockPos pos, GameEvent.Context context) {
            events.add(event);
        }

        @Override
        public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
            sounds.add(sound);
        }
    }

    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @Test
    void iceHasTheSnapshotSoundTypeAndOtherBlocksKeepTheirs() {
        assertSame(IceSounds.ICE_SOUND_TYPE, Blocks.f_50126_.m_49962_(Blocks.f_50126_.m_49966_()));
        assertNotSame(IceSounds.ICE_SOUND_TYPE, Blocks.f_50354_.m_49962_(Blocks.f_50354_.m_49966_()));
    }

    @Test
    void meltingIceSendsABlockDestroyEvent() {
        LitLevel level = new LitLevel();
        level.m_7731_(AT, Blocks.f_50126_.m_49966_(), 3);
        Blocks.f_50126_.m_213898_(Blocks.f_50126_.m_49966_(), level, AT, RandomSource.m_216327_());
        assertTrue(level.m_8055_(AT).m_60713_(Blocks.f_49990_));
        assertEquals(List.of(GameEvent.BLOCK_DESTROY), level.events);
    }

    @Test
    void frostedIceThatOnlyCracksSendsABlockChangeEvent() {
        LitLevel level = new LitLevel();
        FrostedIceBlock frosted = new FrostedIceBlock(BlockBehaviour.Properties.m_284310_());
        level.m_7731_(AT, frosted.m_49966_(), 3);
        frosted.m_213897_(frosted.m_49966_(), level, AT, RandomSource.m_216327_());
        assertEquals(1, level.m_8055_(AT).m_61143_(FrostedIceBlock.f_53561_));
        assertEquals(List.of(GameEvent.BLOCK_CHANGE), level.events);
    }

    @Test
    void iceOverWaterAmongIcePlaysItsAmbientSound() {
        LitLevel level = new LitLevel();
        level.m_7731_(AT.m_7495_(), Blocks.f_49990_.m_49966_(), 3);
        for (Direction direction : new Direction[] { Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST }) {
            for (int i = 0; i <= 8; i++) {
                level.m_7731_(AT.relative(direction, i), Blocks.f_50126_.m_49966_(), 3);
            }
        }
        long seed = 0;
        while (new Random(seed).nextInt(10_000) != 0) {
            seed++;
        }
        Blocks.f_50126_.m_214162_(Blocks.f_50126_.m_49966_(), level, AT, RandomSource.m_216335_(seed));
        assertEquals(List.of(IceSounds.ICE_AMBIENT.get()), level.sounds);
        level.m_7731_(AT.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
        Blocks.f_50126_.m_214162_(Blocks.f_50126_.m_49966_(), level, AT, RandomSource.m_216335_(seed));
        assertEquals(1, level.sounds.size());
    }

    @Test
    void snowLiesOnPackedIceButNotOnIce() {
        LitLevel level = new LitLevel();
        BlockState snow = Blocks.f_50125_.m_49966_();
        level.m_7731_(AT, Blocks.f_50354_.m_49966_(), 3);
        assertTrue(snow.m_60710_(level, AT.m_7494_()));
        level.m_7731_(AT, Blocks.f_50126_.m_49966_(), 3);
        assertFalse(snow.m_60710_(level, AT.m_7494_()));
    }
}
