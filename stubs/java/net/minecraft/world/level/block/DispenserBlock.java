// Stand-in for Minecraft's DispenserBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.BlockSourceImpl;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.PositionImpl;
import net.minecraft.core.Vec3i;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class DispenserBlock extends Block implements EntityBlock {
    public static final DirectionProperty f_52659_ = BlockStateProperties.f_61372_;
    private static final Map<Item, DispenseItemBehavior> f_52661_ = new HashMap<>();
    private static final DispenseItemBehavior DEFAULT = new DefaultDispenseItemBehavior();

    public DispenserBlock(BlockBehaviour.Properties properties) { super(properties); }

    public static void m_52672_(ItemLike item, DispenseItemBehavior behavior) { f_52661_.put(item.m_5456_(), behavior); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_52659_); }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new DispenserBlockEntity(pos, state); }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { m_5824_(level, pos); }

    protected void m_5824_(ServerLevel level, BlockPos pos) {
        BlockSourceImpl source = new BlockSourceImpl(level, pos);
        DispenserBlockEntity dispenser = source.m_8118_();
        int slot = dispenser.m_222761_(level.m_213780_());
        // An empty dispenser does nothing in this stub, while Minecraft plays a fail event; nor is
        // a no-op behaviour skipped here.
        if (slot >= 0) {
            ItemStack stack = dispenser.m_8020_(slot);
            dispenser.m_6836_(slot, m_7216_(stack).m_6115_(source, stack));
        }
    }

    protected DispenseItemBehavior m_7216_(ItemStack stack) { return f_52661_.getOrDefault(stack.m_41720_(), DEFAULT); }

    public static Position m_52720_(BlockSource source) {
        Vec3i step = source.m_6414_().m_61143_(f_52659_).m_122436_();
        BlockPos pos = source.m_7961_();
        return new PositionImpl(pos.m_123341_() + 0.5 + 0.7 * step.m_123341_(), pos.m_123342_() + 0.5 + 0.7 * step.m_123342_(), pos.m_123343_() + 0.5 + 0.7 * step.m_123343_());
    }
}
