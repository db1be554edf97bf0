// Stand-in for Minecraft's CamelRenderer, written from this mod's calls; not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.CamelModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.camel.Camel;

public class CamelRenderer extends MobRenderer<Camel, CamelModel<Camel>> {
    public CamelRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer) { super(context, new CamelModel<>(context.m_174023_(layer)), 0.5F); }

    @Override
    public ResourceLocation m_5478_(Camel entity) { return null; }
}
