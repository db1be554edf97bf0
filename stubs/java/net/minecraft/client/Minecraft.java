// Stand-in for Minecraft's Minecraft, written from this mod's calls; not the real class.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.MobEffectTextureManager;
import net.minecraft.client.resources.model.ModelManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public final ParticleEngine f_91061_ = new ParticleEngine();
    private final MobEffectTextureManager mobEffectTextures = new MobEffectTextureManager();
    private final ModelManager modelManager = new ModelManager();

    public static Minecraft m_91087_() { return INSTANCE; }

    public MobEffectTextureManager m_91306_() { return mobEffectTextures; }
    public ModelManager m_91304_() { return modelManager; }
}
