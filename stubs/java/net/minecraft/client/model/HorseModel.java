// Stand-in for Minecraft's HorseModel, written from this mod's calls; not the real class.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

public class HorseModel<T extends AbstractHorse> extends EntityModel<T> {
    private final ModelPart root;

    public HorseModel(ModelPart root) { this.root = root; }
}
