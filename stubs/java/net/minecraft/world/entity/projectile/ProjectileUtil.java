// Stand-in for Minecraft's ProjectileUtil, written from this mod's calls; not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;

public class ProjectileUtil {
    public static InteractionHand m_37297_(LivingEntity entity, Item item) {
        return entity.m_21205_().m_150930_(item) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
    }
}
