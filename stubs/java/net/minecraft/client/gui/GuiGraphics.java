// Stand-in for Minecraft's GuiGraphics, written from this mod's calls; not the real class.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class GuiGraphics {
    public void m_280159_(int x, int y, int blitOffset, int width, int height, TextureAtlasSprite sprite) {}
    public void m_280246_(float red, float green, float blue, float alpha) {}
}
