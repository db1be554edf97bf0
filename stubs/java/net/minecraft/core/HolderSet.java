// Stand-in for Minecraft's HolderSet, written from this mod's calls; not the real class.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

public class HolderSet<T> implements Iterable<Holder<T>> {
    private final List<Holder<T>> contents;

    public HolderSet(List<Holder<T>> contents) { this.contents = List.copyOf(contents); }

    public Stream<Holder<T>> m_203614_() { return contents.stream(); }

    @Override
    public Iterator<Holder<T>> iterator() { return contents.iterator(); }
}
