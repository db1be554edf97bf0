// Stand-in for Minecraft's TextureAtlas, written from this mod's calls; not the real class.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
    public static final ResourceLocation f_118259_ = new ResourceLocation("textures/atlas/blocks.png");

    public TextureAtlasSprite m_118316_(ResourceLocation name) { return new TextureAtlasSprite(MissingTextureAtlasSprite.m_118071_()); }
}
