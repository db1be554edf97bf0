package com.dalnefen.mixin;

import com.dalnefen.ice.freezing.FreezingRegistry;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Two hooks into aiStep. One keeps frozen ticks from decaying while the freezing effect is active.
 * The other adds the powder snow slow after tryAddFrost.
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntityFreezeMixin {

    /**
     * This is the vanilla field's id. Checking it before adding means at most one modifier with
     * this id is present, whichever side added it.
     */
    @Shadow @Final
    private static UUID f_147184_;

    /**
     * Vanilla's {@code aiStep} lowers the frozen ticks by 2 each tick outside powder snow. While
     * the entity can freeze and has the freezing effect, that decay is skipped and the current
     * frozen ticks are kept.
     */
    @ModifyArg(require = 1, method = "aiStep", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/LivingEntity;setTicksFrozen(I)V", ordinal = 1))
    private int mcb$holdFrozenTicksWhileFreezing(int decayedTicks) {
        LivingEntity self = (LivingEntity) (Object) this;
        if (self.m_142079_() && self.m_21023_(FreezingRegistry.FREEZING.get())) {
            // Skip the 2-tick exit decay so the stored freeze total is kept exactly.
            return self.m_146888_();
        }
        // In every other case, vanilla's decayed value passes through unchanged.
        return decayedTicks;
    }

    /**
     * Right after vanilla's {@code tryAddFrost}, adds the powder snow slow modifier
     * ({@code -0.05 * freeze fraction}) whenever the entity has frozen ticks and the modifier is
     * not already present, so the slow also applies where vanilla would not add it.
     */
    @Inject(require = 1, method = "aiStep", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/LivingEntity;tryAddFrost()V", shift = At.Shift.AFTER))
    private void mcb$addAirborneFrost(CallbackInfo ci) {
        LivingEntity self = (LivingEntity) (Object) this;
        // With no frozen ticks, no slow is added.
        if (self.m_146888_() > 0) {
            AttributeInstance attr = self.m_21051_(Attributes.f_22279_);
            // The null check covers entities without this attribute. The lookup by id keeps a
            // second copy from being added while one is present.
            if (attr != null && attr.m_22111_(f_147184_) == null) {
                // For example, a multiplier of 1.0 gives -0.05 and 0.5 gives -0.025, applied as an
                // addition to the attribute.
                float slowdown = -0.05f * self.m_146889_();
                attr.m_22118_(new AttributeModifier(f_147184_, "Powder snow slow",
                        slowdown, AttributeModifier.Operation.ADDITION));
            }
        }
    }
}
