package com.dalnefen.mixin;

import com.dalnefen.ServerRules;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds buoyancy after {@code travel()} to ridden entities whose type is in the
 * {@code can_float_while_ridden} tag: while the water is deeper than their fluid jump threshold
 * they get a small upward push. Enabled through {@code ServerRules.riddenMountFloat}.
 */
@Mixin(LivingEntity.class)
public abstract class RiddenMountFloatMixin {
    /**
     * The tag id is in the minecraft namespace, so entity types join it through a tag at exactly
     * that id.
     */
    private static final TagKey<EntityType<?>> CAN_FLOAT_WHILE_RIDDEN = TagKey.m_203882_(Registries.f_256939_, ResourceLocation.fromNamespaceAndPath("minecraft", "can_float_while_ridden"));

    @Inject(method = "travel", at = @At("RETURN"))
    private void nrm$floatWhileRidden(Vec3 travelVector, CallbackInfo ci) {
        // The rule is checked first. When it is off, no tag or fluid lookup happens.
        if (!ServerRules.riddenMountFloat(((LivingEntity) (Object) this).m_9236_())) return;
        LivingEntity self = (LivingEntity) (Object) this;
        if (self.m_6095_().m_204039_(CAN_FLOAT_WHILE_RIDDEN) && self.m_20160_() && self.m_204036_(FluidTags.f_13131_) > self.m_20204_()) {
            // Adds 0.04f, widened to double, to vertical motion each tick. It runs after travel,
            // so this tick's travel never overwrites the push.
            self.m_20256_(self.m_20184_().m_82520_(0.0, 0.03999999910593033, 0.0));
        }
    }
}
