// Stand-in for Forge's MutableHashedLinkedMap: entries kept in order, an item stack known by its item; not the real class.
package net.minecraftforge.common.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

public class MutableHashedLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final List<Map.Entry<K, V>> entries = new ArrayList<>();

    public void put(K key, V value) {
        entries.removeIf(entry -> same(entry.getKey(), key));
        entries.add(Map.entry(key, value));
    }

    public void putAfter(K anchor, K key, V value) { insert(anchor, 1, key, value); }
    public void putBefore(K anchor, K key, V value) { insert(anchor, 0, key, value); }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() { return entries.iterator(); }

    private void insert(K anchor, int offset, K key, V value) {
        entries.removeIf(entry -> same(entry.getKey(), key));
        int index = entries.size();
        for (int i = 0; i < entries.size(); i++) {
            if (same(entries.get(i).getKey(), anchor)) {
                index = i + offset;
            }
        }
        entries.add(index, Map.entry(key, value));
    }

    /**
     * Stacks match by item alone here, whereas Forge's creative tab entries also compare tags,
     * keeping same-item stacks with different tags apart.
     */
    private static boolean same(Object a, Object b) {
        return a instanceof ItemStack x && b instanceof ItemStack y ? x.m_41720_() == y.m_41720_() : a.equals(b);
    }
}
