// Stand-in for Forge's BlockEvent, written from this mod's calls; not the real class.
package net.minecraftforge.event.level;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    /**
     * Forge's BlockEvent also holds the level and position, but this one keeps only the state.
     */
    private final BlockState state;

    public BlockEvent(BlockState state) { this.state = state; }

    public BlockState getState() { return state; }

    public static class BlockToolModificationEvent extends BlockEvent {
        private final ItemStack heldItemStack;
        private final ToolAction toolAction;
        private BlockState finalState;

        public BlockToolModificationEvent(BlockState state, ItemStack heldItemStack, ToolAction toolAction) {
            super(state);
            this.heldItemStack = heldItemStack;
            this.toolAction = toolAction;
            this.finalState = state;
        }

        public ItemStack getHeldItemStack() { return heldItemStack; }
        public ToolAction getToolAction() { return toolAction; }
        public BlockState getFinalState() { return finalState; }
        public void setFinalState(BlockState finalState) { this.finalState = finalState; }
    }
}
