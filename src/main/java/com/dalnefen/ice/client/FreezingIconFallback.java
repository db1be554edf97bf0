/*
 * Replaces a mob effect's icon with the vanilla snowball item sprite, both in inventory screens
 * and on the in-game HUD, but only when the effect's own sprite resolves to the missing-texture
 * placeholder. Both render hooks call needsFallback first and return false when the real sprite
 * exists, which leaves the default icon drawing in place. The sprite check runs on every draw call
 * and nothing is cached.
 */
package com.dalnefen.ice.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.client.extensions.common.IClientMobEffectExtensions;

/**
 * Draws the snowball item sprite as the effect icon whenever the effect's own icon sprite
 * is missing.
 */
public final class FreezingIconFallback implements IClientMobEffectExtensions {

    /**
     * Shared instance; the private constructor means this is the only one, so it can be handed to
     * wherever the effect's client extensions are supplied.
     */
    public static final FreezingIconFallback INSTANCE = new FreezingIconFallback();

    /**
     * Snowball sprite location inside the block atlas, looked up fresh on each draw by snowball().
     */
    private static final ResourceLocation SNOWBALL = new ResourceLocation("item/snowball");

    private FreezingIconFallback() {}

    /** True while the effect's own sprite is the missing-texture placeholder. */
    static boolean needsFallback(MobEffectInstance effect) {
        // Resolves the effect's sprite through the client's effect texture holder; an effect
        // without its own icon comes back as the placeholder sprite rather than null.
        TextureAtlasSprite own = Minecraft.m_91087_().m_91306_()
                .m_118732_(effect.m_19544_());
        // The placeholder is detected by comparing the sprite's contents name with the
        // missing-texture location, not by object identity.
        return own.m_245424_().m_246162_().equals(MissingTextureAtlasSprite.m_118071_());
    }

    private static TextureAtlasSprite snowball() {
        // Fetches the texture atlas registered under TextureAtlas.f_118259_ and takes the snowball
        // sprite from it.
        TextureAtlas atlas = Minecraft.m_91087_().m_91304_()
                .m_119428_(TextureAtlas.f_118259_);
        return atlas.m_118316_(SNOWBALL);
    }

    @Override
    public boolean renderInventoryIcon(MobEffectInstance effect,
            EffectRenderingInventoryScreen<?> screen, GuiGraphics g, int x, int y, int blitOffset) {
        if (!needsFallback(effect)) {
            return false;
        }
        // Draws the snowball at 18 by 18 pixels, 7 pixels below the given y, at the screen's blit
        // offset.
        g.m_280159_(x, y + 7, blitOffset, 18, 18, snowball());
        return true;
    }

    @Override
    public boolean renderGuiIcon(MobEffectInstance effect, Gui gui, GuiGraphics g, int x, int y,
            float z, float alpha) {
        if (!needsFallback(effect)) {
            return false;
        }
        // Tints the draw with the HUD fade alpha; the call after the blit restores opaque white so
        // later HUD elements are not faded too.
        g.m_280246_(1.0F, 1.0F, 1.0F, alpha);
        g.m_280159_(x + 3, y + 3, 0, 18, 18, snowball());
        g.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
        return true;
    }
}
