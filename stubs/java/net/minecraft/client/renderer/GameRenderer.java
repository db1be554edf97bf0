// Stand-in for Minecraft's GameRenderer, written from this mod's calls; not the real class.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

public class GameRenderer {
    private Minecraft f_109059_ = Minecraft.m_91087_();
}
