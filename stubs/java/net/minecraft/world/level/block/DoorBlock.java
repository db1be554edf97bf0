// Stand-in for Minecraft's DoorBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class DoorBlock extends Block {
    public static final BooleanProperty f_52727_ = new BooleanProperty("open");
    public static final BooleanProperty f_52729_ = new BooleanProperty("powered");
    private final BlockSetType type;

    public DoorBlock(BlockBehaviour.Properties properties, BlockSetType type) {
        super(properties);
        this.type = type;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_52727_, f_52729_); }

    public BlockSetType m_278711_() { return type; }

    /**
     * No sound, game event or unchanged-value check, unlike Minecraft.
     */
    public void m_153165_(Entity entity, Level level, BlockState state, BlockPos pos, boolean open) { level.m_7731_(pos, state.m_61124_(f_52727_, open), 3); }
}
