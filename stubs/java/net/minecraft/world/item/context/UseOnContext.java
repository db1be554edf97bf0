// Stand-in for Minecraft's UseOnContext, written from this mod's calls; not the real class.
package net.minecraft.world.item.context;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public class UseOnContext {
    public Player m_43723_() { return null; }

    public InteractionHand m_43724_() { return null; }
}
