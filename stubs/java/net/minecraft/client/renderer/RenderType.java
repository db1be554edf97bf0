// Stand-in for Minecraft's RenderType, written from this mod's calls; not the real class.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final ResourceLocation texture;

    private RenderType(ResourceLocation texture) { this.texture = texture; }

    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType(texture); }
    public static RenderType m_110473_(ResourceLocation texture) { return new RenderType(texture); }
}
