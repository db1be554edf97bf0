// Stand-in for Forge's PotionColorCalculationEvent, written from this mod's calls; not the real class.
package net.minecraftforge.event.entity.living;

import java.util.Collection;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class PotionColorCalculationEvent extends LivingEvent {
    private final Collection<MobEffectInstance> effects;

    public PotionColorCalculationEvent(LivingEntity entity, Collection<MobEffectInstance> effects) {
        super(entity);
        this.effects = effects;
    }

    public Collection<MobEffectInstance> getEffects() { return effects; }
}
