// Stand-in for Minecraft's AxeItem, written from this mod's calls; not the real class.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.level.BlockEvent;

public class AxeItem extends TieredItem {
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties) { super(tier, properties); }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = level.m_8055_(pos);
        // Stripping has no built-in result, so only an event listener can strip a block here,
        // unlike Minecraft.
        BlockState changed = toolModified(context, state, ToolActions.AXE_STRIP, null);
        if (changed == null) changed = toolModified(context, state, ToolActions.AXE_SCRAPE, WeatheringCopper.m_154890_(state.m_60734_()).orElse(null));
        if (changed == null) changed = toolModified(context, state, ToolActions.AXE_WAX_OFF, HoneycombItem.f_150864_.get().get(state.m_60734_()));
        if (changed == null) {
            return InteractionResult.PASS;
        }
        // Unlike Minecraft, the axe takes no damage and no sound plays.
        level.m_7731_(pos, changed, 11);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    private static BlockState toolModified(UseOnContext context, BlockState state, ToolAction action, Block vanilla) {
        BlockEvent.BlockToolModificationEvent event = new BlockEvent.BlockToolModificationEvent(state, context.m_43723_().m_21120_(context.m_43724_()), action);
        if (MinecraftForge.EVENT_BUS.post(event)) return null;
        if (event.getFinalState() != state) return event.getFinalState();
        return vanilla == null ? null : vanilla.m_152465_(state);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction action) {
        // Leaves out AXE_DIG, which Forge's axe also reports.
        return action == ToolActions.AXE_STRIP || action == ToolActions.AXE_SCRAPE || action == ToolActions.AXE_WAX_OFF;
    }
}
