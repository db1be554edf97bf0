// Stand-in for Minecraft's ListTag, written from this mod's calls; not the real class.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class ListTag implements Tag {
    private final List<Object> values = new ArrayList<>();

    public int size() { return values.size(); }

    /**
     * Mixed element types are accepted here, while Minecraft's list throws on a mismatched type.
     */
    public boolean add(Tag tag) { return values.add(tag); }

    public float m_128775_(int index) {
        return index >= 0 && index < values.size() && values.get(index) instanceof Number n ? n.floatValue() : 0.0F;
    }

    public CompoundTag m_128728_(int index) {
        return index >= 0 && index < values.size() && values.get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public String m_128778_(int index) {
        // A non-string entry gives an empty string here, while Minecraft returns its text form.
        return index >= 0 && index < values.size() && (values.get(index) instanceof StringTag || values.get(index) instanceof String) ? values.get(index).toString() : "";
    }


    public Tag set(int index, Tag tag) { return values.set(index, tag) instanceof Tag old ? old : null; }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Object value : values) copy.values.add(value instanceof Tag tag ? tag.m_6426_() : value);
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof ListTag other && values.equals(other.values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    @Override
    public String toString() { return values.toString(); }
}
