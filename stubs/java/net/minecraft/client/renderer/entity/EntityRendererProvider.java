// Stand-in for Minecraft's EntityRendererProvider, written from this mod's calls; not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(EntityRendererProvider.Context context);

    class Context {
        private final EntityModelSet modelSet;

        public Context(EntityModelSet modelSet) { this.modelSet = modelSet; }

        public ModelPart m_174023_(ModelLayerLocation location) { return modelSet.m_171103_(location); }
        public EntityModelSet m_174027_() { return modelSet; }
        /**
         * Minecraft's context holds its own ModelManager; this stub fetches the client's global
         * one on each call.
         */
        public ModelManager m_266367_() { return Minecraft.m_91087_().m_91304_(); }
    }
}
