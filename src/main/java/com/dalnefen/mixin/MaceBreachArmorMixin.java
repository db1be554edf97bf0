package com.dalnefen.mixin;

import com.dalnefen.MaceDamageRules;
import com.dalnefen.ModEnchantments;
import com.dalnefen.enchantment.BreachArmorMath;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Breach armour enchantment.
 *
 * <p>Records the damage before armour at the head of {@code getDamageAfterArmorAbsorb} and, on
 * return, recomputes the result with {@link BreachArmorMath} from the Breach level of the
 * attacker's main-hand item. Damage in the bypasses-enchantments tag is left unchanged.
 */
@Mixin(LivingEntity.class)
public abstract class MaceBreachArmorMixin {

    /**
     * Set at HEAD and read at RETURN of the same call. A nested call in between would overwrite
     * the stored value.
     */
    @Unique
    private float mcb$damageBeforeArmor;

    @Inject(method = "getDamageAfterArmorAbsorb", at = @At("HEAD"))
    private void mcb$recordDamageBeforeArmor(DamageSource source, float damageAmount,
                                             CallbackInfoReturnable<Float> cir) {
        mcb$damageBeforeArmor = damageAmount;
    }

    @Inject(method = "getDamageAfterArmorAbsorb", at = @At("RETURN"), cancellable = true)
    private void mcb$applyBreachAtArmorStage(DamageSource source, float damageAmount,
                                             CallbackInfoReturnable<Float> cir) {
        // Damage in this tag returns before the stored value is read.
        if (source.m_269533_(DamageTypeTags.f_268490_)) {
            return;
        }

        LivingEntity attacker = MaceDamageRules.attacker(source);
        if (attacker == null) {
            return;
        }

        // A level of 0 leaves vanilla's armour result as it is.
        int level = EnchantmentHelper.m_44843_(
                ModEnchantments.BREACH.get(), attacker.m_21205_());
        if (level > 0) {
            // Receives the damage before armour, vanilla's result after armour, and the level.
            cir.setReturnValue(BreachArmorMath.apply(
                    mcb$damageBeforeArmor,
                    cir.getReturnValue(),
                    level));
        }
    }
}
