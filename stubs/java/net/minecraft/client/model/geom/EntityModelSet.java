// Stand-in for Minecraft's EntityModelSet, written from this mod's calls; not the real class.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

    public EntityModelSet(Map<ModelLayerLocation, LayerDefinition> layers) {
        // Preloads a few vanilla layers with cube-less placeholder meshes; Minecraft's set starts
        // empty and fills its layers from its own definitions on resource reload.
        LayerDefinition humanoid = LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64);
        for (ModelLayerLocation location : new ModelLayerLocation[] {ModelLayers.f_171223_, ModelLayers.f_171226_, ModelLayers.f_171227_, ModelLayers.f_171238_, ModelLayers.f_171239_}) {
            roots.put(location, humanoid);
        }
        roots.put(ModelLayers.f_171225_, LayerDefinition.m_171565_(new MeshDefinition(), 64, 64));
        roots.put(ModelLayers.f_171187_, LayerDefinition.m_171565_(new MeshDefinition(), 64, 64));
        MeshDefinition camel = new MeshDefinition();
        PartDefinition camelRoot = camel.m_171576_();
        for (String part : new String[] {"saddle", "bridle", "reins"}) {
            camelRoot.m_171599_(part, CubeListBuilder.m_171558_(), PartPose.f_171404_);
        }
        roots.put(ModelLayers.f_244030_, LayerDefinition.m_171565_(camel, 128, 128));
        roots.putAll(layers);
    }

    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition definition = roots.get(location);
        if (definition == null) {
            throw new IllegalArgumentException("No model for layer " + location);
        }
        return definition.bakeRoot();
    }
}
