// Stand-in for Forge's EntityAttributeModificationEvent, written from this mod's calls; not the real class.
package net.minecraftforge.event.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeModificationEvent extends Event {
    private final Map<EntityType<? extends LivingEntity>, AttributeSupplier> map;

    public EntityAttributeModificationEvent(Map<EntityType<? extends LivingEntity>, AttributeSupplier> map) { this.map = map; }

    public void add(EntityType<? extends LivingEntity> type, Attribute attribute, double value) {
        // Each add restarts from the defaults, dropping earlier adds for the type, while Forge
        // keeps them all.
        Map<Attribute, Double> values = new LinkedHashMap<>(DefaultAttributes.supplier(type).baseValues());
        values.put(attribute, value);
        map.put(type, new AttributeSupplier(values));
    }
}
