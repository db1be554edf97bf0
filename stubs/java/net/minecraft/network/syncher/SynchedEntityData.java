// Stand-in for Minecraft's SynchedEntityData, written from this mod's calls; not the real class.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private final Entity entity;
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) { return new EntityDataAccessor<>(); }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { values.put(key, value); }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) values.get(key); }

    /**
     * Stores silently here, while Minecraft marks the entry dirty and calls the entity's m_7350_
     * when the value changes.
     */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { values.put(key, value); }

    public void assignValues(SynchedEntityData from) {
        from.values.forEach((key, value) -> {
            if (!Objects.equals(values.put(key, value), value)) entity.m_7350_(key);
        });
    }
}
