// Stand-in for Minecraft's TrapDoorBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class TrapDoorBlock extends Block {
    public static final BooleanProperty f_57514_ = new BooleanProperty("open");
    public static final BooleanProperty f_57516_ = new BooleanProperty("powered");
    private final BlockSetType f_271110_;

    public TrapDoorBlock(BlockBehaviour.Properties properties, BlockSetType type) {
        super(properties);
        this.f_271110_ = type;
    }

    /**
     * Only open and powered are added here, while the real trapdoor also has facing, half and
     * waterlogged.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_57514_, f_57516_); }
}
