// Stand-in for Minecraft's Blocks, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    /**
     * Only blocks passed to register enter the block registry, and every block gets default
     * properties; Minecraft registers all of its blocks, each with its own properties.
     */
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_49990_ = new LiquidBlock(Fluids.f_76193_, BlockBehaviour.Properties.m_284310_());
    public static final Block f_49991_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50110_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50125_ = new SnowLayerBlock(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50142_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50354_ = register("packed_ice", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_152497_ = register("calcite", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_152499_ = new PowderSnowBlock(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50446_ = new EndGatewayBlock(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50033_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50061_ = new DispenserBlock(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50126_ = new IceBlock(BlockBehaviour.Properties.m_284310_().m_60977_());
    public static final Block f_50081_ = new Block(BlockBehaviour.Properties.m_284310_().m_60953_(state -> 14));
    public static final Block f_50568_ = new HalfTransparentBlock(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50493_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50628_ = new BubbleColumnBlock(BlockBehaviour.Properties.m_284310_());
    public static final Block f_152476_ = new LayeredCauldronBlock(BlockBehaviour.Properties.m_284310_());
    public static final Block f_152478_ = new LayeredCauldronBlock(BlockBehaviour.Properties.m_284310_());
    public static final Block AIR = f_50016_;
    public static final Block WATER = f_49990_;
    public static final Block ICE = f_50126_;
    public static final Block POWDER_SNOW = f_152499_;

    static {
        register("snow_block", new Block(BlockBehaviour.Properties.m_284310_()));
    }

    private static Block register(String name, Block block) {
        return Registry.m_122965_(BuiltInRegistries.f_256975_, new ResourceLocation(name), block);
    }
}
