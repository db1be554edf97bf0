// Stand-in for Minecraft's StringTag, written from this mod's calls; not the real class.
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String value;

    private StringTag(String value) { this.value = value; }

    public static StringTag m_129297_(String value) { return new StringTag(value); }

    @Override
    public StringTag m_6426_() { return this; }

    @Override
    public boolean equals(Object o) { return o instanceof StringTag other && value.equals(other.value); }

    @Override
    public int hashCode() { return value.hashCode(); }

    @Override
    public String toString() { return value; }
}
