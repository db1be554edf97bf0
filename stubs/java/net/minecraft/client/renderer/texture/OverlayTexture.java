// Stand-in for Minecraft's OverlayTexture, written from this mod's calls; not the real class.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int f_118083_ = 0;
}
