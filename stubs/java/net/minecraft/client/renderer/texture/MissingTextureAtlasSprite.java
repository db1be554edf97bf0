// Stand-in for Minecraft's MissingTextureAtlasSprite, written from this mod's calls; not the real class.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public final class MissingTextureAtlasSprite {
    private static final ResourceLocation LOCATION = new ResourceLocation("missingno");

    private MissingTextureAtlasSprite() {}

    public static ResourceLocation m_118071_() { return LOCATION; }
}
