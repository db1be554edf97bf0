// Stand-in for Minecraft's UseOnContext, written from this mod's calls; not the real class.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockHitResult hitResult;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
        this.player = player;
        this.hand = hand;
        this.hitResult = hitResult;
    }

    public Player m_43723_() { return player; }

    public InteractionHand m_43724_() { return hand; }

    /**
     * The level is taken from the player, so a context with no player throws here; Minecraft
     * stores its own level.
     */
    public Level m_43725_() { return player.m_9236_(); }

    public BlockPos m_8083_() { return hitResult.m_82425_(); }

    public Direction m_43719_() { return hitResult.m_82434_(); }

    protected final BlockHitResult hitResult() { return hitResult; }

    public boolean m_7078_() { return player.m_36341_(); }
}
