// Stand-in for Minecraft's GuiGraphics, written from this mod's calls; not the real class.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Every method here is empty and draws nothing, unlike Minecraft, which renders each call.
 */
public class GuiGraphics {
    public void m_280159_(int x, int y, int blitOffset, int width, int height, TextureAtlasSprite sprite) {}
    public void m_280246_(float red, float green, float blue, float alpha) {}
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}
    public void m_280653_(Font font, Component text, int x, int y, int color) {}
    public void m_280488_(Font font, String text, int x, int y, int color) {}
    public void m_280430_(Font font, Component text, int x, int y, int color) {}
}
