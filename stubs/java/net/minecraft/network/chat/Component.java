// Stand-in for Minecraft's Component, written from this mod's calls; not the real class.
package net.minecraft.network.chat;

public class Component {
    private final String text;

    protected Component(String text) { this.text = text; }

    public static Component m_237113_(String text) { return new Component(text); }

    @Override
    public String toString() { return text; }
}
