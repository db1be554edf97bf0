// Stand-in for Minecraft's BlockStateProperties, written from this mod's calls; not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

/**
 * Holds only six of the many properties Minecraft's BlockStateProperties defines.
 */
public final class BlockStateProperties {
    public static final BooleanProperty f_61362_ = new BooleanProperty("waterlogged");
    public static final BooleanProperty f_61386_ = new BooleanProperty("attached");
    public static final DirectionProperty f_61372_ = new DirectionProperty("facing", Direction.values());
    public static final DirectionProperty f_155997_ = new DirectionProperty("vertical_direction", Direction.UP, Direction.DOWN);
    public static final IntegerProperty f_61407_ = new IntegerProperty("age", 0, 3);
    public static final EnumProperty<DripstoneThickness> f_155998_ = new EnumProperty<>("thickness", List.of(DripstoneThickness.values()));

    private BlockStateProperties() {}
}
