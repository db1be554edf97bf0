// Stand-in for Minecraft's AbstractHorseRenderer, written from this mod's calls; not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HorseModel;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

public abstract class AbstractHorseRenderer<T extends AbstractHorse, M extends HorseModel<T>> extends MobRenderer<T, M> {
    public AbstractHorseRenderer(EntityRendererProvider.Context context, M model, float scale) { super(context, model, scale); }
}
