// Stand-in for Minecraft's CompoundTag, written from this mod's calls; not the real class.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Tag m_128365_(String key, Tag value) { return values.put(key, value) instanceof Tag old ? old : null; }
    public void m_128379_(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public void m_128356_(String key, long value) { values.put(key, value); }
    public void m_128405_(String key, int value) { values.put(key, value); }

    public boolean m_128441_(String key) { return values.containsKey(key); }

    public boolean m_128425_(String key, int type) {
        // A StringTag stored through m_128365_ counts as type 0 here, while Minecraft reports type
        // 8 for it, and m_128461_ gives an empty string instead of its text.
        int id = typeOf(values.get(key));
        return id == type || type == 99 && id >= 1 && id <= 6;
    }

    private static int typeOf(Object value) {
        if (value instanceof Byte) return 1;
        if (value instanceof Short) return 2;
        if (value instanceof Integer) return 3;
        if (value instanceof Long) return 4;
        if (value instanceof Float) return 5;
        if (value instanceof Double) return 6;
        if (value instanceof String) return 8;
        if (value instanceof ListTag) return 9;
        if (value instanceof CompoundTag) return 10;
        return 0;
    }

    public boolean m_128471_(String key) { return values.get(key) instanceof Number n && n.byteValue() != 0; }
    public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    public long m_128454_(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0L; }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    /**
     * The element type argument is ignored here, while Minecraft returns a new empty list when a
     * non-empty stored list holds another element type.
     */
    public ListTag m_128437_(String key, int type) { return values.get(key) instanceof ListTag l ? l : new ListTag(); }

    public void m_128473_(String key) { values.remove(key); }
    public boolean m_128456_() { return values.isEmpty(); }

    public CompoundTag m_128391_(CompoundTag other) {
        for (Map.Entry<String, Object> e : other.values.entrySet()) {
            Object value = e.getValue();
            if (value instanceof CompoundTag in && values.get(e.getKey()) instanceof CompoundTag here) {
                here.m_128391_(in);
            } else {
                values.put(e.getKey(), value instanceof Tag tag ? tag.m_6426_() : value);
            }
        }
        return this;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            copy.values.put(e.getKey(), e.getValue() instanceof Tag tag ? tag.m_6426_() : e.getValue());
        }
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag other && values.equals(other.values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    @Override
    public String toString() { return values.toString(); }
}
