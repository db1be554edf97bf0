/*
 * An item that throws an IceBall. The sound plays on both sides, but the ball entity is only
 * created and spawned on the server. The stack then shrinks by one unless the player ability flag
 * it checks is set.
 */
package com.dalnefen.ice.iceball;

import com.dalnefen.ice.IceSounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Thrown like a snowball: an IceBall carrying the thrown stack leaves along the player's look
 * direction.
 */
public class IceBallItem extends Item {
    private static final float SHOOT_POWER = 1.5F;
    private static final float INACCURACY = 1.0F;

    public IceBallItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The pitch is 0.4 divided by a value in [0.8, 1.2), so it falls between about 0.33 and
        // 0.5.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), IceSounds.ICE_BALL_THROW.get(),
                SoundSource.NEUTRAL, 0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
        // Spawning only on the server side keeps the client from adding a second ball of its own.
        if (!level.f_46443_) {
            IceBall ball = new IceBall(level, player, stack);
            Vec3 look = player.m_20154_();
            // Uses the look vector as the direction, at power 1.5 with inaccuracy 1.0.
            ball.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, SHOOT_POWER, INACCURACY);
            level.m_7967_(ball);
        }
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
