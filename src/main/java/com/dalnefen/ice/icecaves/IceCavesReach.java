package com.dalnefen.ice.icecaves;

import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.chunk.ChunkAccess;

/**
 * Per-chunk grid of {@code ICE_CAVES} biome quarts, covering the chunk plus a one-quart border, used to answer
 * the ice-caves biome test without per-block biome lookups:
 *
 * <ul>
 *   <li>{@link #NONE} &mdash; none of the eight surrounding quarts is ice caves.</li>
 *   <li>{@link #ALL} &mdash; all eight are.</li>
 *   <li>{@link #MIXED} &mdash; some are.</li>
 *   <li>{@link #UNKNOWN} &mdash; the position lies outside the grid.</li>
 * </ul>
 */
public final class IceCavesReach {

    public static final int NONE = 0, ALL = 1, MIXED = 2, UNKNOWN = 3;

    /** The grid of the chunk currently being processed on this thread. */
    public static final ThreadLocal<IceCavesReach> CURRENT = new ThreadLocal<>();

    public final int chunkX, chunkZ;

    // Quart-coordinate origin of the 6 x 6 x ny grid.
    private final int qx0, qy0, qz0, ny;
    private final boolean[] ice; // (ix*6 + iz)*ny + iy
    /** Whether any sampled quart is ice caves. */
    public final boolean any;

    private IceCavesReach(int chunkX, int chunkZ, int qx0, int qy0, int qz0, int ny, boolean[] ice, boolean any) {
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
        this.qx0 = qx0;
        this.qy0 = qy0;
        this.qz0 = qz0;
        this.ny = ny;
        this.ice = ice;
        this.any = any;
    }

    /** Samples the biome manager over the chunk and a one-quart border, across the full build height. */
    public static IceCavesReach of(BiomeManager biomes, ChunkAccess chunk) {
        int cx = chunk.m_7697_().f_45578_, cz = chunk.m_7697_().f_45579_;
        // A chunk spans 4 quarts per side, and one border quart is added on each side. For
        // example, cx = 2 covers quarts 7 to 12.
        int qx0 = cx * 4 - 1, qz0 = cz * 4 - 1;
        // The -2 offset matches the lookup in reach(). With a minimum y of -64, qy0 = (-66) >> 2 =
        // -17.
        int qy0 = (chunk.m_141937_() - 2) >> 2;
        // The extra row gives the top blocks their upper corner. With a top of 320, qy1 = (317 >>
        // 2) + 1 = 80, and ny = 98.
        int qy1 = ((chunk.m_151558_() - 1 - 2) >> 2) + 1;
        int ny = qy1 - qy0 + 1;
        boolean[] ice = new boolean[6 * 6 * ny];
        boolean any = false;
        for (int dx = 0; dx < 6; dx++) for (int dz = 0; dz < 6; dz++) for (int dy = 0; dy < ny; dy++) {
            boolean b = biomes.m_204210_(qx0 + dx, qy0 + dy, qz0 + dz).m_203565_(IceCavesClimate.ICE_CAVES);
            ice[(dx * 6 + dz) * ny + dy] = b;
            any |= b;
        }
        return new IceCavesReach(cx, cz, qx0, qy0, qz0, ny, ice, any);
    }

    /** Ice-caves coverage of the eight quarts around block (x,y,z): NONE/ALL/MIXED, or UNKNOWN outside the grid. */
    public int reach(int x, int y, int z) {
        // Subtraction binds before the shift, so this is (x - 2) >> 2. That is the lower of the
        // two quarts whose centres (4q + 2) bracket the block.
        int ix = (x - 2 >> 2) - qx0, iy = (y - 2 >> 2) - qy0, iz = (z - 2 >> 2) - qz0;
        // The limits are 4 and ny - 2 because every corner adds up to 1, and the index must stay
        // inside the 6 x 6 x ny array.
        if (ix < 0 || iz < 0 || iy < 0 || ix > 4 || iz > 4 || iy > ny - 2) return UNKNOWN; // outside the grid
        int n = 0;
        for (int c = 0; c < 8; c++) { // corner c: bit 2 offsets x, bit 1 offsets y, bit 0 offsets z
            if (ice[((ix + ((c >> 2) & 1)) * 6 + iz + (c & 1)) * ny + iy + ((c >> 1) & 1)]) n++;
        }
        return n == 0 ? NONE : n == 8 ? ALL : MIXED;
    }
}
