// Stand-in for Minecraft's EntityRenderDispatcher, written from this mod's calls; not the real class.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    public EntityRenderer<?> m_114382_(Entity entity) { return renderers.get(entity.m_6095_()); }
}
