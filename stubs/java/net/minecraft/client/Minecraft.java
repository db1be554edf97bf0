// Stand-in for Minecraft's Minecraft, written from this mod's calls; not the real class.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;

import java.io.File;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.WorldOpenFlows;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.MobEffectTextureManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public MultiPlayerGameMode f_91072_;
    public Entity f_91076_;
    public HitResult f_91077_;
    public Screen f_91080_;
    public final Options f_91066_ = new Options();
    public final File f_91069_ = new File(".");
    public final Font f_91062_ = new Font();
    public final ParticleEngine f_91061_ = new ParticleEngine();
    private final MobEffectTextureManager mobEffectTextures = new MobEffectTextureManager();
    private final ModelManager modelManager = new ModelManager();
    private final ReloadableResourceManager resourceManager = new ReloadableResourceManager();
    private final RenderTarget mainRenderTarget = new RenderTarget();
    private final WorldOpenFlows worldOpenFlows = new WorldOpenFlows();

    public static Minecraft m_91087_() { return INSTANCE; }

    public MobEffectTextureManager m_91306_() { return mobEffectTextures; }
    public ModelManager m_91304_() { return modelManager; }
    public ResourceManager m_91098_() { return resourceManager; }
    public RenderTarget m_91385_() { return mainRenderTarget; }
    public WorldOpenFlows m_231466_() { return worldOpenFlows; }
    public MinecraftServer m_91092_() { return null; }
    public float m_91296_() { return 0.0F; }

    public void m_91152_(Screen screen) { this.f_91080_ = screen; }
    public void execute(Runnable task) { task.run(); }
    public void m_91395_() {}
}
