// Stand-in for Minecraft's AttributeMap, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.baseValues().forEach((attribute, value) -> instances.put(attribute, new AttributeInstance(value)));
    }

    public AttributeInstance m_22146_(Attribute attribute) { return instances.get(attribute); }

    public boolean m_22171_(Attribute attribute) { return instances.containsKey(attribute); }
}
