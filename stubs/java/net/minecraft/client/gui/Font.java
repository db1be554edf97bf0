// Stand-in for Minecraft's Font, written from this mod's calls; not the real class.
package net.minecraft.client.gui;

public class Font {
    public int m_92895_(String text) { return 0; }
}
