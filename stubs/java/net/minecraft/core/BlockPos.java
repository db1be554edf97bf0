// Stand-in for Minecraft's BlockPos, written from this mod's calls; not the real class.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static BlockPos m_274446_(Vec3 pos) { return m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    /**
     * Builds every position up front as a separate immutable BlockPos, with x varying fastest;
     * Minecraft's yields one reused MutableBlockPos lazily, so code that keeps positions must call
     * immutable() there.
     */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        List<BlockPos> out = new ArrayList<>();
        for (int z = Math.min(a.z, b.z); z <= Math.max(a.z, b.z); z++) {
            for (int y = Math.min(a.y, b.y); y <= Math.max(a.y, b.y); y++) {
                for (int x = Math.min(a.x, b.x); x <= Math.max(a.x, b.x); x++) {
                    out.add(new BlockPos(x, y, z));
                }
            }
        }
        return out;
    }

    /**
     * Draws the offsets eagerly into new positions; Minecraft's likewise reuses one mutable
     * position lazily, so kept results need immutable() there.
     */
    public static Iterable<BlockPos> m_235650_(RandomSource random, int count, BlockPos center, int radius) {
        List<BlockPos> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            out.add(center.m_7918_(random.m_188503_(2 * radius + 1) - radius, random.m_188503_(2 * radius + 1) - radius, random.m_188503_(2 * radius + 1) - radius));
        }
        return out;
    }

    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos m_7494_() { return m_7918_(0, 1, 0); }
    public BlockPos above() { return m_7494_(); }
    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }
    public BlockPos above(int n) { return m_6630_(n); }
    public BlockPos m_7495_() { return m_7918_(0, -1, 0); }
    public BlockPos below() { return m_7495_(); }
    public BlockPos m_6625_(int n) { return m_7918_(0, -n, 0); }
    public BlockPos m_121945_(Direction direction) { return relative(direction, 1); }
    public BlockPos relative(Direction direction) { return m_121945_(direction); }

    public BlockPos relative(Direction direction, int n) {
        Vec3i step = direction.m_122436_();
        return m_7918_(step.x * n, step.y * n, step.z * n);
    }

    public BlockPos m_175288_(int y) { return new BlockPos(x, y, z); }
    public BlockPos m_7949_() { return this; }
    public BlockPos immutable() { return m_7949_(); }
    public BlockPos.MutableBlockPos m_122032_() { return new BlockPos.MutableBlockPos(x, y, z); }
    public BlockPos.MutableBlockPos mutable() { return m_122032_(); }
    public long m_121878_() { return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL); }
    public Vec3 m_252807_() { return new Vec3(x + 0.5, y + 0.5, z + 0.5); }

    public boolean m_203195_(Vec3 pos, double distance) {
        double dx = x + 0.5 - pos.f_82479_, dy = y + 0.5 - pos.f_82480_, dz = z + 0.5 - pos.f_82481_;
        return dx * dx + dy * dy + dz * dz < distance * distance;
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { this(0, 0, 0); }
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }

        public BlockPos.MutableBlockPos m_122178_(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public BlockPos.MutableBlockPos m_122173_(Direction direction) {
            return m_122159_(this, direction);
        }

        public BlockPos.MutableBlockPos move(Direction direction) { return m_122173_(direction); }

        public BlockPos.MutableBlockPos m_122159_(Vec3i pos, Direction direction) {
            Vec3i step = direction.m_122436_();
            return m_122178_(pos.x + step.x, pos.y + step.y, pos.z + step.z);
        }

        @Override
        public BlockPos m_7949_() { return new BlockPos(x, y, z); }
    }
}
