package com.dalnefen.ice.freezing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;

/**
 * The set of active-effect kinds an entity shows for its frost particles, computed by
 * the server whenever its effects change and synced to the client.
 */
public record FreezingParticleState(List<Integer> otherColors, List<Boolean> otherAmbient) {

    /**
     * Weak keys let entities that are no longer referenced drop out without a clear message. The
     * synchronized wrapper covers access from more than one thread.
     */
    private static final Map<Entity, FreezingParticleState> CLIENT =
            Collections.synchronizedMap(new WeakHashMap<>());

    public int entries() {
        // One slot for Freezing itself plus one per other visible effect, so a lone Freezing
        // effect gives 1.
        return 1 + otherColors.size();
    }

    /** Pure: visible non-Freezing effects of the entity, or null when not Freezing. */
    public static FreezingParticleState compute(Collection<MobEffectInstance> effects) {
        boolean freezing = false;
        List<Integer> colors = new ArrayList<>();
        List<Boolean> ambient = new ArrayList<>();
        for (MobEffectInstance e : effects) {
            // Effects that fail this check are neither counted nor colored, so they never tint the
            // particles.
            if (!e.m_19572_()) continue;
            if (e.m_19544_() == FreezingRegistry.FREEZING.get()) {
                freezing = true;
            } else {
                colors.add(e.m_19544_().m_19484_());
                ambient.add(e.m_19571_());
            }
        }
        // Entry i of otherAmbient belongs to color i. Immutable copies make equals compare states
        // by content, which the change check in FreezingParticleSync relies on.
        return freezing ? new FreezingParticleState(List.copyOf(colors), List.copyOf(ambient)) : null;
    }

    /** Client-side store written by {@link FreezingParticleSync}. */
    public static FreezingParticleState client(Entity entity) {
        return CLIENT.get(entity);
    }

    public static void setClient(Entity entity, FreezingParticleState state) {
        if (state == null) {
            CLIENT.remove(entity);
        } else {
            CLIENT.put(entity, state);
        }
    }
}
