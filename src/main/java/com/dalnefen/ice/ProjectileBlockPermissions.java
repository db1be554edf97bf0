package com.dalnefen.ice;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.AdventureModePredicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.pattern.BlockInWorld;

/**
 * Decides whether a projectile may break the block at a position, combining the item's CAN_BREAK
 * component, the owner's game mode and the mobGriefing rule.
 */
public final class ProjectileBlockPermissions {

    private ProjectileBlockPermissions() {}

    public static boolean mayBreak(Level level, Projectile projectile, BlockPos pos) {
        // Only the server decides; client-side calls always refuse.
        if (!(level instanceof ServerLevel serverLevel)) {
            return false;
        } else if (!projectile.mayBreak(level)) {
            return false;
        } else {
            // The item the projectile came from carries the CAN_BREAK component. Projectiles with
            // no such item fall back to the empty stack, which has no component.
            ItemStack bowItem;
            if (projectile instanceof AbstractArrow arrow) {
                bowItem = arrow.getPickupItemStackOrigin();
            } else if (projectile instanceof ItemSupplier supplier) {
                bowItem = supplier.getItem();
            } else {
                bowItem = ItemStack.EMPTY;
            }

            AdventureModePredicate predicate = bowItem.get(DataComponents.CAN_BREAK);
            if (predicate != null) {
                // Passing false means the check never loads the chunk just to test the block.
                BlockInWorld blockInWorld = new BlockInWorld(level, pos, false);
                // A matching CAN_BREAK grants the break even in adventure mode. A non-matching one
                // falls through to the owner checks instead of refusing.
                if (predicate.test(blockInWorld)) {
                    return true;
                }
            }

            Entity owner = projectile.getOwner();
            // Without an owner, the server's default game mode stands in for the shooter's.
            if (owner == null)
                return serverLevel.getServer().getDefaultGameType() != GameType.ADVENTURE;
            if (owner instanceof ServerPlayer serverPlayer)
                return serverPlayer.gameMode.getGameModeForPlayer() != GameType.ADVENTURE;
            // Non-player owners obey mobGriefing.
            return level.getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING);
        }
    }
}
