// Stand-in for Minecraft's Component, written from this mod's calls; not the real class.
package net.minecraft.network.chat;

public class Component {
    private final String text;

    protected Component(String text) { this.text = text; }

    public static Component m_237113_(String text) { return new Component(text); }
    /**
     * Keeps the raw key as text, while Minecraft resolves it through the language file when read.
     */
    public static Component m_237115_(String key) { return new Component(key); }
    public static Component m_237119_() { return new Component(""); }
    public static Component m_264568_(String key, String fallback) { return new Component(fallback); }
    public static Component m_264642_(String key, String fallback, Object... args) { return new Component(String.format(fallback, args)); }

    public String getString() { return text; }

    @Override
    public String toString() { return text; }
}
