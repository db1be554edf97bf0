// Stand-in for Minecraft's Column, written from this mod's calls; not the real class.
package net.minecraft.world.level.levelgen;

import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/**
 * One final class holds both optional ends, where Minecraft's Column is abstract with separate
 * subclasses for a line, a range and a one-sided ray.
 */
public final class Column {
    private final OptionalInt floor;
    private final OptionalInt ceiling;

    private Column(OptionalInt floor, OptionalInt ceiling) {
        this.floor = floor;
        this.ceiling = ceiling;
    }

    public static Column m_158183_(OptionalInt floor, OptionalInt ceiling) { return new Column(floor, ceiling); }

    public static Optional<Column> m_158175_(LevelAccessor level, BlockPos pos, int searchRange, Predicate<BlockState> inside, Predicate<BlockState> edge) {
        if (!inside.test(level.m_8055_(pos))) {
            return Optional.empty();
        }
        return Optional.of(new Column(scan(level, pos, searchRange, inside, edge, -1), scan(level, pos, searchRange, inside, edge, 1)));
    }

    private static OptionalInt scan(LevelAccessor level, BlockPos pos, int searchRange, Predicate<BlockState> inside, Predicate<BlockState> edge, int step) {
        BlockPos at = pos.m_6630_(step);
        for (int i = 1; i < searchRange && inside.test(level.m_8055_(at)); i++) {
            at = at.m_6630_(step);
        }
        return edge.test(level.m_8055_(at)) ? OptionalInt.of(at.m_123342_()) : OptionalInt.empty();
    }

    public OptionalInt m_142009_() { return floor; }

    public OptionalInt m_142011_() { return ceiling; }

    public OptionalInt m_142030_() {
        return floor.isPresent() && ceiling.isPresent() ? OptionalInt.of(ceiling.getAsInt() - floor.getAsInt() - 1) : OptionalInt.empty();
    }

    public Column m_158181_(OptionalInt floor) { return new Column(floor, ceiling); }
}
