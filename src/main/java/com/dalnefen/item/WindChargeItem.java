/*
 * Turns a use of the item into a launched WindChargeEntity. When the level's f_46443_ flag is
 * false, the charge is built at the player's coordinates, aimed along m_20154_ and added to the
 * level. The held stack shrinks by one unless the abilities flag f_35937_ is set.
 */
package com.dalnefen.item;

import com.dalnefen.entity.projectile.WindChargeEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Thrown by a player: the charge leaves from the player's eyes along the look direction, with the
 * player as its owner.
 */
public class WindChargeItem extends Item {
    private static final float SHOOT_POWER = 1.5F;
    private static final float INACCURACY = 1.0F;

    public WindChargeItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            WindChargeEntity charge = new WindChargeEntity(player, level, player.m_20185_(), player.m_20188_(), player.m_20189_());
            Vec3 look = player.m_20154_();
            // The three look components go first, then SHOOT_POWER (1.5) and INACCURACY (1.0) as
            // m_6686_'s last two arguments.
            charge.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, SHOOT_POWER, INACCURACY);
            level.m_7967_(charge);
        }
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        // The same stack is returned, already shrunk, and f_46443_ is passed as the holder's flag,
        // so the result differs between the two sides.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
