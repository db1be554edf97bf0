// Stand-in for Minecraft's DirectionProperty, written from this mod's calls; not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    public DirectionProperty(String name, Direction... values) { super(name, List.of(values)); }
}
