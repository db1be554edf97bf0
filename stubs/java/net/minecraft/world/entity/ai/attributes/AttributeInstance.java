// Stand-in for Minecraft's AttributeInstance, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(double baseValue) { this.baseValue = baseValue; }

    public double m_22115_() { return baseValue; }

    public void m_22100_(double baseValue) { this.baseValue = baseValue; }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    /**
     * Unlike Minecraft, permanent modifiers are not kept apart from transient ones.
     */
    public void m_22125_(AttributeModifier modifier) { m_22118_(modifier); }

    public void m_22120_(UUID id) { modifiers.remove(id); }

    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }

    /**
     * Unlike Minecraft, the result is not clamped to the attribute's range.
     */
    public double m_22135_() {
        double added = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) added += m.m_22218_();
        double value = added;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) value += added * m.m_22218_();
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0 + m.m_22218_();
        return value;
    }
}
