/*
 * In AbstractHurtingProjectile.tick, each 0.8F float constant becomes 1.0F when the projectile is
 * an AbstractWindChargeEntity. All other projectiles keep 0.8F.
 */
package com.dalnefen.mixin;

import com.dalnefen.entity.projectile.AbstractWindChargeEntity;

import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(AbstractHurtingProjectile.class)
public abstract class WindChargeLiquidInertiaMixin {
    @ModifyConstant(method = "tick", constant = @Constant(floatValue = 0.8F))
    private float nrm$windChargeIgnoresWaterDrag(float original) {
        // The cast through Object lets instanceof compile inside the mixin class.
        return ((Object) this) instanceof AbstractWindChargeEntity ? 1.0F : original;
    }
}
