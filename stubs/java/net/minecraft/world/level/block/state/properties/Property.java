// Stand-in for Minecraft's Property, written from this mod's calls; not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    public List<T> values() { return values; }

    @Override
    public String toString() { return name; }
}
