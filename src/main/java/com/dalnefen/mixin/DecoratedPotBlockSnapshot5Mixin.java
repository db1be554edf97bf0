/*
 * Gates decorated pot projectile hits on ProjectileBlockPermissions.mayBreak. The check runs at
 * the head of onProjectileHit, using the level, the projectile and the value from hit.m_82425_().
 * When permission is refused, the callback is cancelled and vanilla hit handling is skipped.
 */
package com.dalnefen.mixin;

import com.dalnefen.ice.ProjectileBlockPermissions;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DecoratedPotBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DecoratedPotBlock.class)
public abstract class DecoratedPotBlockSnapshot5Mixin {
    @Inject(method = "onProjectileHit", at = @At("HEAD"), cancellable = true)
    private void mcb$ownerPermission(Level level, BlockState state, BlockHitResult hit, Projectile projectile,
                                     CallbackInfo ci) {
        // Only a refusal cancels; when mayBreak returns true, the vanilla body runs unchanged.
        if (!ProjectileBlockPermissions.mayBreak(level, projectile, hit.m_82425_())) {
            ci.cancel();
        }
    }
}
