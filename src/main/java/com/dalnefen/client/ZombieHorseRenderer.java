/*
 * Renders zombie horses with a horse model and a fixed zombie horse texture. The constructor adds
 * two render layers, saddle and then armor, both built from the context's model set.
 */
package com.dalnefen.client;

import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.AbstractHorseRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.ZombieHorse;

/**
 * Zombie horse renderer with saddle and armor layers.
 */
public class ZombieHorseRenderer extends AbstractHorseRenderer<ZombieHorse, HorseModel<ZombieHorse>> {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/horse/horse_zombie.png");

    public ZombieHorseRenderer(EntityRendererProvider.Context context) {
        // The 1.0F is passed straight to the base horse renderer with the model.
        super(context, new HorseModel<>(context.m_174023_(ModelLayers.f_171225_)), 1.0F);
        this.m_115326_(new ZombieHorseSaddleLayer(this, context.m_174027_()));
        // Layers are added in order, so the armor layer is registered after the saddle layer.
        this.m_115326_(new ZombieHorseArmorLayer(this, context.m_174027_()));
    }

    @Override
    public ResourceLocation m_5478_(ZombieHorse entity) {
        return TEXTURE;
    }
}
