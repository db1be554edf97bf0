/*
 * Checks the changes made to vanilla ice: its sound type, melting beside a light source with
 * matching game events, an ambient sound over water, and whether snow can rest on it.
 * RecordingLevel is a fresh server level that records game events per position and local sounds
 * instead of passing them on. Each test builds its own, so assertions see exactly what the blocks
 * emitted and nothing needs clearing afterwards.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.ice.IceSounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FrostedIceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class IceTweaksTest {
    /**
     * Fixed spot for the tests here; since each test builds a new RecordingLevel, nothing carries
     * over between them.
     */
    private static final BlockPos AT = new BlockPos(4000, 64, 4000);

    /** A level that keeps the game events, by position, and the local sounds it is given. */
    static final class RecordingLevel extends ServerLevel {
        /**
         * Events are kept in arrival order per position. A position with no events has no entry,
         * so get returns null rather than an empty list.
         */
        final Map<BlockPos, List<GameEvent>> events = new HashMap<>();
        /**
         * Only the sound event is kept; position, source, volume and pitch are dropped.
         */
        final List<SoundEvent> sounds = new ArrayList<>();

        RecordingLevel() {
            super(Launcher.server);
        }

        @Override
        public void gameEvent(GameEvent event, BlockPos pos, GameEvent.Context context) {
            // Nothing is passed to the superclass, so recorded events reach no listener.
            events.computeIfAbsent(pos.m_7949_(), at -> new ArrayList<>()).add(event);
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
        // Blocks.f_50126_ must use the ICE_SOUND_TYPE object itself, while Blocks.f_50354_ must
        // not.
        assertSame(IceSounds.ICE_SOUND_TYPE, Blocks.f_50126_.m_49962_(Blocks.f_50126_.m_49966_()));
        assertNotSame(IceSounds.ICE_SOUND_TYPE, Blocks.f_50354_.m_49962_(Blocks.f_50354_.m_49966_()));
    }

    @Test
    void iceAndFrostedIceBesideATorchMeltWithTheirGameEventsWhileIceInTheDarkStays() {
        RecordingLevel level = new RecordingLevel();
        // The torch is at AT offset by (4, 4, 4), with ice one block west and frosted ice one
        // block east. The dark ice is 8 blocks further along both x and z, at the torch's height.
        BlockPos torch = AT.m_7918_(4, 4, 4);
        BlockPos ice = torch.m_121945_(Direction.WEST);
        BlockPos frostedIce = torch.m_121945_(Direction.EAST);
        BlockPos darkIce = torch.m_7918_(8, 0, 8);
        // A new FrostedIceBlock instance is used instead of a registered one.
        FrostedIceBlock frosted = new FrostedIceBlock(BlockBehaviour.Properties.m_284310_().m_60977_());
        level.m_7731_(torch, Blocks.f_50081_.m_49966_(), 3);
        level.m_7731_(ice, Blocks.f_50126_.m_49966_(), 3);
        level.m_7731_(frostedIce, frosted.m_49966_(), 3);
        level.m_7731_(darkIce, Blocks.f_50126_.m_49966_(), 3);
        // 20000 calls, each given a supplier that always answers true, give the lit blocks time to
        // melt.
        for (int i = 0; i < 20_000; i++) {
            level.m_8793_(() -> true);
        }
        assertTrue(level.m_8055_(ice).m_60713_(Blocks.f_49990_));
        // Plain ice melts in a single step, recorded as one BLOCK_DESTROY.
        assertEquals(List.of(GameEvent.BLOCK_DESTROY), level.events.get(ice));
        assertTrue(level.m_8055_(frostedIce).m_60713_(Blocks.f_49990_));
        // Frosted ice records three BLOCK_CHANGE events as it steps toward melting, then a
        // BLOCK_DESTROY.
        assertEquals(List.of(GameEvent.BLOCK_CHANGE, GameEvent.BLOCK_CHANGE, GameEvent.BLOCK_CHANGE, GameEvent.BLOCK_DESTROY), level.events.get(frostedIce));
        // Ice far from the torch stays, and since it raised no event its position has no list at
        // all.
        assertTrue(level.m_8055_(darkIce).m_60713_(Blocks.f_50126_));
        assertNull(level.events.get(darkIce));
    }

    @Test
    void iceOverWaterAmongIcePlaysItsAmbientSound() {
        RecordingLevel level = new RecordingLevel();
        // Water sits under AT, and ice runs from AT out to eight blocks in each horizontal
        // direction; i = 0 sets AT itself four times.
        level.m_7731_(AT.m_7495_(), Blocks.f_49990_.m_49966_(), 3);
        for (Direction direction : new Direction[] { Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST }) {
            for (int i = 0; i <= 8; i++) {
                level.m_7731_(AT.relative(direction, i), Blocks.f_50126_.m_49966_(), 3);
            }
        }
        // Finds the first seed whose java.util.Random draws 0 from nextInt(10_000). The test
        // relies on the seeded RandomSource giving the same first draw, so the one-in-ten-thousand
        // roll succeeds.
        long seed = 0;
        while (new Random(seed).nextInt(10_000) != 0) {
            seed++;
        }
        Blocks.f_50126_.m_214162_(Blocks.f_50126_.m_49966_(), level, AT, RandomSource.m_216335_(seed));
        // With water below, exactly one ICE_AMBIENT sound must be recorded.
        assertEquals(List.of(IceSounds.ICE_AMBIENT.get()), level.sounds);
        // Replacing the water with stone and rerunning with the same seed must add no sound, so
        // the sound depends on the water beneath.
        level.m_7731_(AT.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
        Blocks.f_50126_.m_214162_(Blocks.f_50126_.m_49966_(), level, AT, RandomSource.m_216335_(seed));
        assertEquals(1, level.sounds.size());
    }

    @Test
    void snowLiesOnPackedIceButNotOnIce() {
        RecordingLevel level = new RecordingLevel();
        // The default state of Blocks.f_50125_ must be able to stay one above Blocks.f_50354_ but
        // not one above Blocks.f_50126_.
        BlockState snow = Blocks.f_50125_.m_49966_();
        level.m_7731_(AT, Blocks.f_50354_.m_49966_(), 3);
        assertTrue(snow.m_60710_(level, AT.m_7494_()));
        level.m_7731_(AT, Blocks.f_50126_.m_49966_(), 3);
        assertFalse(snow.m_60710_(level, AT.m_7494_()));
    }
}
