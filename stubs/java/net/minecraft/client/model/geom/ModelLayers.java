// Stand-in for Minecraft's ModelLayers, written from this mod's calls; not the real class.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_244030_ = layer("camel", "main");
    public static final ModelLayerLocation f_171225_ = layer("zombie_horse", "main");
    public static final ModelLayerLocation f_171187_ = layer("horse", "armor");
    public static final ModelLayerLocation f_171223_ = layer("zombie", "main");
    public static final ModelLayerLocation f_171226_ = layer("zombie", "inner_armor");
    public static final ModelLayerLocation f_171227_ = layer("zombie", "outer_armor");
    public static final ModelLayerLocation f_171238_ = layer("skeleton", "inner_armor");
    public static final ModelLayerLocation f_171239_ = layer("skeleton", "outer_armor");

    /**
     * Only builds the location, whereas Minecraft's own helper also adds each layer to a set and
     * throws on a duplicate registration.
     */
    private static ModelLayerLocation layer(String model, String layer) { return new ModelLayerLocation(new ResourceLocation("minecraft", model), layer); }
}
