// Stand-in for Forge's PlayerInteractEvent, written from this mod's calls; not the real class.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent extends PlayerEvent {
    private final InteractionHand hand;
    private final BlockPos pos;
    /**
     * This starts as null here until it is set, whereas Forge starts it at InteractionResult.PASS.
     */
    private InteractionResult cancellationResult;

    public PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos) {
        super(player);
        this.hand = hand;
        this.pos = pos;
    }

    public InteractionHand getHand() { return hand; }
    public BlockPos getPos() { return pos; }
    public ItemStack getItemStack() { return getEntity().m_21120_(hand); }
    public Level getLevel() { return getEntity().m_9236_(); }
    public void setCancellationResult(InteractionResult cancellationResult) { this.cancellationResult = cancellationResult; }
    public InteractionResult getCancellationResult() { return cancellationResult; }

    public static class RightClickBlock extends PlayerInteractEvent {
        /**
         * Forge's RightClickBlock also has a use-item result, the hit vector and the face, but
         * here only the use-block result is kept.
         */
        private Result useBlock = Result.DEFAULT;

        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) { super(player, hand, pos); }

        public Result getUseBlock() { return useBlock; }
        public void setUseBlock(Result useBlock) { this.useBlock = useBlock; }
    }

    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteract(Player player, InteractionHand hand, Entity target) {
            super(player, hand, target.m_20183_());
            this.target = target;
        }

        public Entity getTarget() { return target; }
    }
}
