// Stand-in for Minecraft's Minecraft, written from this mod's calls; not the real class.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.WorldOpenFlows;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.resources.MobEffectTextureManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public MultiPlayerGameMode f_91072_;
    public Entity f_91076_;
    public HitResult f_91077_;
    public Screen f_91080_;
    public MinecraftServer singleplayerServer;
    public final Options f_91066_ = new Options();
    public final File f_91069_ = new File(".");
    public final Font f_91062_ = new Font();
    public final ParticleEngine f_91061_ = new ParticleEngine();
    public final GameRenderer f_91063_ = new GameRenderer(this);
    private final MobEffectTextureManager mobEffectTextures = new MobEffectTextureManager();
    private final ModelManager modelManager = new ModelManager();
    private final ReloadableResourceManager resourceManager = new ReloadableResourceManager();
    private final RenderTarget mainRenderTarget = new RenderTarget();
    private final WorldOpenFlows worldOpenFlows = new WorldOpenFlows();
    private final PackRepository resourcePackRepository = new PackRepository();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final Queue<Runnable> pendingRunnables = new ArrayDeque<>();

    public static Minecraft m_91087_() { return INSTANCE; }

    public MobEffectTextureManager m_91306_() { return mobEffectTextures; }
    public ModelManager m_91304_() { return modelManager; }
    public ResourceManager m_91098_() { return resourceManager; }
    public RenderTarget m_91385_() { return mainRenderTarget; }
    public PackRepository m_91099_() { return resourcePackRepository; }
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }
    public WorldOpenFlows m_231466_() { return worldOpenFlows; }
    public MinecraftServer m_91092_() { return singleplayerServer; }
    public float m_91296_() { return 0.0F; }

    public void m_91152_(Screen screen) {
        this.f_91080_ = screen;
        if (screen != null) {
            // The screen is set up at a fixed size, while Minecraft passes the window's scaled GUI
            // width and height.
            screen.m_6575_(this, 427, 240);
        }
    }

    /**
     * The task runs at once on whatever thread calls this, while Minecraft queues it when called
     * off the render thread.
     */
    public void execute(Runnable task) { task.run(); }
    public void tell(Runnable task) { pendingRunnables.add(task); }
    public void m_91395_() {}

    public void runAllTasks() {
        for (Runnable task = pendingRunnables.poll(); task != null; task = pendingRunnables.poll()) {
            task.run();
        }
    }

    public void m_91398_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91073_ != null) {
            f_91063_.m_109148_();
            f_91063_.m_109087_(1.0F);
            if (f_91080_ == null) {
                m_91277_();
            }
            f_91073_.m_104726_(() -> true);
            f_91073_.m_104804_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private void m_91277_() {
        if (f_91074_.m_6117_() && !f_91066_.f_92095_.m_90857_()) {
            f_91072_.releaseUsingItem(f_91074_);
        }
        // Attack and use clicks are acted on even while the player is using an item, while
        // Minecraft drains them without acting in that case.
        while (f_91066_.f_92096_.m_90859_()) {
            m_91280_();
        }
        while (f_91066_.f_92095_.m_90859_()) {
            startUseItem();
        }
        m_91386_(f_91066_.f_92096_.m_90857_());
    }

    private void startUseItem() {
        for (InteractionHand hand : InteractionHand.values()) {
            // Only useItem is tried on each hand, while Minecraft first tries the entity or block
            // under the crosshair.
            if (!f_91074_.m_6117_() && !f_91074_.m_21120_(hand).m_41619_() && f_91072_.useItem(f_91074_, hand).consumesAction()) {
                return;
            }
        }
    }

    private boolean m_91280_() {
        // Only entity hits attack, and block or miss results do nothing here, while Minecraft
        // starts breaking a hit block.
        if (f_91077_ instanceof EntityHitResult hit) {
            f_91072_.m_105223_(f_91074_, hit.m_82443_());
            f_91074_.m_6674_(InteractionHand.MAIN_HAND);
            return true;
        }
        return false;
    }

    private void m_91386_(boolean leftClick) {
        if (!leftClick) {
            f_91072_.m_105276_();
        }
    }
}
