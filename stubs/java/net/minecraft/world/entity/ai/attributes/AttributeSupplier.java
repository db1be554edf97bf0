// Stand-in for Minecraft's AttributeSupplier, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> baseValues;

    public AttributeSupplier(Map<Attribute, Double> baseValues) { this.baseValues = baseValues; }

    public Map<Attribute, Double> baseValues() { return baseValues; }

    public static class Builder {
        private final Map<Attribute, Double> baseValues = new LinkedHashMap<>();

        public Builder m_22266_(Attribute attribute) { return m_22268_(attribute, attribute.m_22082_()); }

        public Builder m_22268_(Attribute attribute, double value) {
            baseValues.put(attribute, value);
            return this;
        }

        /**
         * Copies into a mutable map; Minecraft's supplier keeps an immutable copy of attribute
         * instances.
         */
        public AttributeSupplier m_22265_() { return new AttributeSupplier(new LinkedHashMap<>(baseValues)); }
    }
}
