/*
 * Client-only event handlers on the mod bus that register the freezing particle factory, the
 * renderers for the ice ball and the Frostbite, the two Frostbite model layers, and a reload
 * listener. Forge fires these registration events during client setup. Layer definitions have to
 * be registered under the same keys that FrostbiteRenderer bakes from, or its constructor finds no
 * geometry for them.
 */
package com.dalnefen.ice.client;

import com.dalnefen.client.CopperArmorTextures;
import com.dalnefen.ice.IceEntities;
import com.dalnefen.ice.freezing.FreezingRegistry;

import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClientEvents {

    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // Each freezing particle spawned on the client is built by FreezingParticle.Provider with
        // the sprite set registered for that particle type.
        event.registerSpriteSet(FreezingRegistry.FREEZING_PARTICLE.get(), FreezingParticle.Provider::new);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The ice ball is drawn with the vanilla thrown-item renderer.
        event.registerEntityRenderer(IceEntities.ICE_BALL.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(IceEntities.FROSTBITE.get(), FrostbiteRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Same drowned geometry for both keys; the main layer gets f_171458_.
        event.registerLayerDefinition(FrostbiteRenderer.FROSTBITE,
                () -> FrostbiteRenderer.createAdultLayer(CubeDeformation.f_171458_));
        // The 0.25 inflation makes the outer shell slightly larger than the body, so the overlay
        // texture sits over it.
        event.registerLayerDefinition(FrostbiteRenderer.FROSTBITE_OUTER,
                () -> FrostbiteRenderer.createAdultLayer(new CubeDeformation(0.25F)));
    }

    /** Drops the cached frostbite and copper armor texture checks on every resource reload. */
    @SubscribeEvent
    public static void registerReloadListeners(RegisterClientReloadListenersEvent event) {
        // The cast selects the single-method reload interface, so a lambda can serve as the
        // listener.
        event.registerReloadListener((ResourceManagerReloadListener) rm -> {
            FrostbiteRenderer.invalidate();
            CopperArmorTextures.invalidate();
        });
    }
}
