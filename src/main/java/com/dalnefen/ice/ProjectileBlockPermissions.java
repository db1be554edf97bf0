package com.dalnefen.ice;

import com.dalnefen.mixin.AbstractArrowPickupInvoker;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.pattern.BlockInWorld;

/**
 * Decides whether a projectile may break the block at a position, combining the item's CanDestroy
 * tag, the owner's game mode and the mobGriefing rule.
 */
public final class ProjectileBlockPermissions {

    private ProjectileBlockPermissions() {}

    public static boolean mayBreak(Level level, Projectile projectile, BlockPos pos) {
        // Only the server decides; client-side calls always refuse.
        if (!(level instanceof ServerLevel serverLevel)) {
            return false;
        } else if (!projectile.m_142265_(level, pos)) {
            return false;
        } else {
            // The item the projectile came from carries the CanDestroy tag. Projectiles with no
            // such item fall back to the empty stack, which has no tag.
            ItemStack sourceItem;
            if (projectile instanceof AbstractArrow arrow) {
                sourceItem = ((AbstractArrowPickupInvoker) arrow).mcb$callGetPickupItem();
            } else if (projectile instanceof ItemSupplier supplier) {
                sourceItem = supplier.m_7846_();
            } else {
                sourceItem = ItemStack.f_41583_;
            }

            // Passing false means the check never loads the chunk just to test the block.
            BlockInWorld blockInWorld = new BlockInWorld(level, pos, false);
            // A matching CanDestroy grants the break even in adventure mode. A non-matching one
            // falls through to the owner checks instead of refusing.
            if (sourceItem.m_204128_(level.m_9598_().m_175515_(Registries.f_256747_), blockInWorld)) {
                return true;
            }

            Entity owner = projectile.m_19749_();
            // Without an owner, the server's default game mode stands in for the shooter's.
            if (owner == null)
                return serverLevel.m_7654_().m_130008_() != GameType.ADVENTURE;
            if (owner instanceof ServerPlayer serverPlayer)
                return serverPlayer.f_8941_.m_9290_() != GameType.ADVENTURE;
            // Non-player owners obey mobGriefing.
            return level.m_46469_().m_46207_(GameRules.f_46132_);
        }
    }
}
