package com.dalnefen.ice.icecaves;

import com.mojang.serialization.Codec;

import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.SurfaceRules;

/**
 * Surface-rule condition that is true in {@code ICE_CAVES} biome positions. When the current thread has an
 * {@link IceCavesReach} grid published, uniform answers ({@code ALL} / {@code NONE}) come from the grid and the
 * exact biome test is only used for mixed or out-of-grid positions.
 */
public final class IceCavesBiomeCondition implements SurfaceRules.ConditionSource {

    public static final IceCavesBiomeCondition INSTANCE = new IceCavesBiomeCondition();

    public static final Codec<IceCavesBiomeCondition> CODEC = Codec.unit(INSTANCE);

    static final KeyDispatchDataCodec<IceCavesBiomeCondition> DISPATCH = KeyDispatchDataCodec.m_216236_(CODEC);

    private IceCavesBiomeCondition() {
    }

    public KeyDispatchDataCodec<? extends SurfaceRules.ConditionSource> m_213794_() {
        return DISPATCH;
    }

    /** Set {@code -Dmcb.icecaves.verifyReach=true} to tally the grid's answers and count disagreements with the exact biome test. */
    public static final boolean VERIFY = Boolean.getBoolean("mcb.icecaves.verifyReach");

    /** [none, all, mixed, unknown] grid-answer counts when {@link #VERIFY}. */
    public static final AtomicLong[] VERIFY_COUNTS = {new AtomicLong(), new AtomicLong(), new AtomicLong(), new AtomicLong()};

    /** Times the grid's answer disagreed with the exact biome test at the same block. */
    public static final AtomicLong VERIFY_MISMATCHES = new AtomicLong();

    @Override
    public SurfaceRules.Condition apply(SurfaceRules.Context ctx) {
        // The exact test is built once here and shared by both the grid path and the verify path.
        var exact = SurfaceRules.m_189416_(IceCavesClimate.ICE_CAVES).apply(ctx);
        // The grid is read once, at apply time. The returned conditions capture it, so a later
        // change to CURRENT does not affect them.
        var grid = IceCavesReach.CURRENT.get();
        if (grid == null) { // no grid published for this thread: exact biome test only
            return exact;
        }
        if (VERIFY) {
            return () -> {
                boolean e = exact.m_183475_();
                // The grid is only consulted inside its own chunk. Other positions count as
                // UNKNOWN, which is index 3.
                int r = (ctx.f_189546_ >> 4) == grid.chunkX && (ctx.f_189547_ >> 4) == grid.chunkZ
                        ? grid.reach(ctx.f_189546_, ctx.f_189557_, ctx.f_189547_)
                        : IceCavesReach.UNKNOWN;
                // r is always 0 to 3, so it indexes VERIFY_COUNTS directly.
                VERIFY_COUNTS[r].incrementAndGet();
                // Only uniform answers can contradict the exact test. MIXED and UNKNOWN are never
                // counted as mismatches.
                if ((r == IceCavesReach.NONE && e) || (r == IceCavesReach.ALL && !e)) {
                    VERIFY_MISMATCHES.incrementAndGet();
                }
                // Verify mode always returns the exact answer, so tallying never changes what is
                // generated.
                return e;
            };
        }
        return () -> {
            // Inside the grid's chunk a uniform reach answers directly; everything else falls back to the exact test.
            int chunkX = ctx.f_189546_ >> 4, chunkZ = ctx.f_189547_ >> 4; // block to chunk coordinates
            if (chunkX == grid.chunkX && chunkZ == grid.chunkZ) {
                int r = grid.reach(ctx.f_189546_, ctx.f_189557_, ctx.f_189547_);
                if (r == IceCavesReach.NONE) return false;
                if (r == IceCavesReach.ALL) return true;
            }
            return exact.m_183475_();
        };
    }
}
