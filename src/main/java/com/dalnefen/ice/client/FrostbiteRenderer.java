/*
 * Draws the Frostbite entity through the zombie renderer pipeline, choosing each frame between a
 * drowned-shaped frostbite model with its own texture plus an outer overlay, and a plain zombie
 * model and texture. The choice depends on whether both frostbite textures can be found in the
 * current resources. That lookup is cached in a volatile field, and a separate map caches lookups
 * for individual resources. The client reload listener clears both caches through invalidate(), so
 * the next frame checks again against the new resource set. The model swap, the texture choice and
 * the overlay all read the same check, so they always agree with one another.
 */
package com.dalnefen.ice.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.DrownedModel;
import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.AbstractZombieRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.monster.Zombie;

/**
 * Renders the Frostbite with its own model, texture and outer layer when the frostbite
 * textures are present, and as a plain zombie otherwise.
 */
public class FrostbiteRenderer extends AbstractZombieRenderer<Zombie, ZombieModel<Zombie>> {

    /**
     * Model layer keys under the minecraft namespace; ModClientEvents registers their geometry,
     * and the constructor bakes models from them.
     */
    public static final ModelLayerLocation FROSTBITE = new ModelLayerLocation(
            new ResourceLocation("minecraft", "frostbite"), "main");
    public static final ModelLayerLocation FROSTBITE_OUTER = new ModelLayerLocation(
            new ResourceLocation("minecraft", "frostbite"), "outer");

    /**
     * Both of these textures must exist for the frostbite look to be used.
     */
    static final ResourceLocation ADULT_TEX =
            new ResourceLocation("minecraft", "textures/entity/zombie/frostbite.png");
    static final ResourceLocation OUTER_TEX =
            new ResourceLocation("minecraft", "textures/entity/zombie/frostbite_outer_layer.png");
    private static final ResourceLocation ZOMBIE_TEX =
            new ResourceLocation("textures/entity/zombie/zombie.png");

    /**
     * Plain zombie model used whenever either frostbite texture is missing.
     */
    private final ZombieModel<Zombie> fallback;
    /**
     * The same instance that the parent receives as its main model, kept so it can be swapped back
     * in.
     */
    private final ZombieModel<Zombie> frostbite;

    public FrostbiteRenderer(EntityRendererProvider.Context ctx) {
        // Bakes the frostbite model once and routes it through the private constructor, so the
        // parent and the frostbite field share one instance.
        this(ctx, new ZombieModel<>(ctx.m_174023_(FROSTBITE)));
    }

    private FrostbiteRenderer(EntityRendererProvider.Context ctx, ZombieModel<Zombie> frostbite) {
        // The two extra zombie models from ModelLayers go to the parent as its inner and outer
        // armor models.
        super(ctx, frostbite,
                new ZombieModel<>(ctx.m_174023_(ModelLayers.f_171226_)),
                new ZombieModel<>(ctx.m_174023_(ModelLayers.f_171227_)));
        this.frostbite = frostbite;
        this.fallback = new ZombieModel<>(ctx.m_174023_(ModelLayers.f_171223_));
        // The overlay gets its own model baked from the inflated FROSTBITE_OUTER layer.
        this.m_115326_(new OuterLayer(this, new ZombieModel<>(ctx.m_174023_(FROSTBITE_OUTER))));
    }

    /** Whether both frostbite textures exist. Cached until {@link #invalidate()} is called
     *  on resource reload. */
    static boolean texturesPresent() {
        // The volatile field is read once into a local, so the null check and the return use the
        // same value even if invalidate() runs at the same time.
        Boolean cached = texturesPresent;
        if (cached == null) {
            ResourceManager rm = Minecraft.m_91087_().m_91098_();
            // True only if both lookups succeed; if the first texture is missing, the second is
            // not queried.
            cached = rm.m_213713_(ADULT_TEX).isPresent()
                    && rm.m_213713_(OUTER_TEX).isPresent();
            // Two threads may both see null and compute the value; each writes the same result,
            // and the work simply repeats.
            texturesPresent = cached;
        }
        return cached;
    }

    static void invalidate() {
        texturesPresent = null;
        // Both caches are dropped together, so a reload leaves no stale answer in either of them.
        PRESENT.clear();
    }

    /**
     * Null means not yet checked since the last reload.
     */
    private static volatile Boolean texturesPresent;
    private static final Map<ResourceLocation, Boolean> PRESENT =
            new ConcurrentHashMap<>();

    /** Per-resource presence, cached until the next reload. */
    static boolean hasResource(ResourceLocation loc) {
        // computeIfAbsent stores both true and false answers, so a missing resource is also looked
        // up only once per reload.
        return PRESENT.computeIfAbsent(loc,
                l -> Minecraft.m_91087_().m_91098_().m_213713_(l).isPresent());
    }

    @Override
    public void m_7392_(Zombie entity, float yaw, float partialTick, PoseStack pose,
                        MultiBufferSource buffers, int light) {
        // Assigns f_115290_ before delegating, so the parent draw uses the frostbite model when
        // both textures exist and the fallback zombie model otherwise.
        this.f_115290_ = texturesPresent() ? frostbite : fallback;
        super.m_7392_(entity, yaw, partialTick, pose, buffers, light);
    }

    @Override
    public ResourceLocation m_5478_(Zombie entity) {
        // Uses the same check as the model swap, so a model is never drawn with the other model's
        // texture.
        return texturesPresent() ? ADULT_TEX : ZOMBIE_TEX;
    }

    /** Vanilla's drowned mesh geometry, used for both frostbite layers. */
    public static LayerDefinition createAdultLayer(CubeDeformation deformation) {
        // The deformation is what distinguishes the two layers: ModClientEvents passes f_171458_
        // for the main body and 0.25 for the outer shell.
        return DrownedModel.m_170535_(deformation);
    }

    /** Outer overlay, rendered only while the frostbite textures are present. */
    static class OuterLayer extends RenderLayer<Zombie, ZombieModel<Zombie>> {
        private final ZombieModel<Zombie> model;

        OuterLayer(RenderLayerParent<Zombie, ZombieModel<Zombie>> parent,
                   ZombieModel<Zombie> model) {
            super(parent);
            this.model = model;
        }

        @Override
        public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light,
                          Zombie entity, float limbSwing, float limbSwingAmount,
                          float partialTick, float ageInTicks, float netHeadYaw,
                          float headPitch) {
            // With either texture missing, the entity is drawn as a plain zombie without the
            // overlay.
            if (!FrostbiteRenderer.texturesPresent()) {
                return;
            }
            // Draws the outer model with OUTER_TEX using the parent's model and the current
            // animation values, with a tint of 1,1,1, which leaves the texture colors as they are.
            m_117359_(this.m_117386_(), this.model, OUTER_TEX, pose, buffers, light,
                    entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch,
                    partialTick, 1.0F, 1.0F, 1.0F);
        }
    }
}
