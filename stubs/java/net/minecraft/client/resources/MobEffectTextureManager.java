// Stand-in for Minecraft's MobEffectTextureManager, written from this mod's calls; not the real class.
package net.minecraft.client.resources;

import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.effect.MobEffect;

public class MobEffectTextureManager {
    public TextureAtlasSprite m_118732_(MobEffect effect) { return new TextureAtlasSprite(MissingTextureAtlasSprite.m_118071_()); }
}
