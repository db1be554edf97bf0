// Stand-in for Minecraft's LivingEntityRenderer, written from this mod's calls; not the real class.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_;
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
    }

    @Override
    public M m_7200_() { return f_115290_; }

    public boolean m_115326_(RenderLayer<T, M> layer) { return f_115291_.add(layer); }

    /**
     * Ignores both arguments; Minecraft's packs the white flash and the red hurt tint into the
     * result.
     */
    public static int m_115338_(LivingEntity entity, float whiteOverlayProgress) { return OverlayTexture.f_118083_; }
}
