// Stand-in for Minecraft's TextureAtlasSprite, written from this mod's calls; not the real class.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final SpriteContents contents;

    public TextureAtlasSprite(ResourceLocation name) { this.contents = new SpriteContents(name); }

    public SpriteContents m_245424_() { return contents; }
}
