// Stand-in for Minecraft's EnumProperty, written from this mod's calls; not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    public EnumProperty(String name, List<T> values) { super(name, values); }
}
