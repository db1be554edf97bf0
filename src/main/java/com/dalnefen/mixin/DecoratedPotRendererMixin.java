/*
 * Tilts decorated pots on the client while a stored wobble is in progress. The head hook pushes a
 * pose entry, then reads the wobble style and start tick that the pot exposes through
 * PotWobbleData. It turns the elapsed time into a 0-to-1 progress and applies one or two rotations
 * pivoted on the block centre. The tail hook pops the pose entry. Because the push comes before
 * every early return, each completed render call leaves the pose stack balanced.
 */
package com.dalnefen.mixin;

import com.dalnefen.PotWobbleData;
import com.dalnefen.PotWobbleStyle;
import com.dalnefen.ServerRules;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.DecoratedPotRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.DecoratedPotBlockEntity;

import org.joml.Quaternionf;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Replays each pot's stored wobble in the decorated pot renderer. The pose is pushed at the head
 * of {@code render} and popped at its tail; while a wobble is running, the pot is rotated about
 * the horizontal center of its block.
 */
@Mixin(DecoratedPotRenderer.class)
public abstract class DecoratedPotRendererMixin {
    /**
     * Divisor for both rotation values of the POSITIVE style, which keeps that tilt small.
     */
    private static final float NRM$ONE_64TH = 1.0F / 64.0F;
    private static final float NRM$TAU = (float) (Math.PI * 2.0D);

    @Inject(method = "render(Lnet/minecraft/world/level/block/entity/DecoratedPotBlockEntity;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;II)V", at = @At("HEAD"))
    private void nrm$wobbleHead(DecoratedPotBlockEntity pot, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay, CallbackInfo ci) {
        // Pushed before any check, so the unconditional pop in the tail hook always has a matching
        // entry.
        poseStack.m_85836_();
        // Pots render without a wobble when ServerRules.decoratedPotStorage is off for the pot's
        // level or when the pot does not carry PotWobbleData.
        if (!ServerRules.decoratedPotStorage(pot.m_58904_()) || !(pot instanceof PotWobbleData wobbleData)) {
            return;
        }
        PotWobbleStyle style = wobbleData.nrm$getLastWobbleStyle();
        if (style == null || pot.m_58904_() == null) {
            return;
        }
        long elapsedTicks = pot.m_58904_().m_46467_() - wobbleData.nrm$getWobbleStartedAtTick();
        // Example: duration 10, 4 elapsed ticks and partialTick 0.5 give progress 0.45. Before the
        // start or after the duration the value leaves [0, 1] and the pot renders unrotated.
        float progress = (elapsedTicks + partialTick) / (float) style.duration;
        if (progress < 0.0F || progress > 1.0F) {
            return;
        }
        if (style == PotWobbleStyle.POSITIVE) {
            // One wobble spans a full turn of angle over the whole duration, and each axis value
            // is divided by 64 before it is applied.
            float angle = progress * NRM$TAU;
            float wobbleY = -1.5F * (Mth.m_14089_(angle) + 0.5F) * Mth.m_14031_(angle / 2.0F);
            nrm$pivotRotate(poseStack, Axis.f_252436_.m_252961_(wobbleY * NRM$ONE_64TH));
            float wobbleZ = Mth.m_14031_(angle);
            nrm$pivotRotate(poseStack, Axis.f_252403_.m_252961_(wobbleZ * NRM$ONE_64TH));
        } else {
            // The amplitude falls linearly from 0.125 at the start to 0 at the end, for example
            // 0.0625 at progress 0.5, so the swing dies out by the last frame.
            float wobbleY = Mth.m_14031_(-progress * 3.0F * 3.1415927F) * 0.125F * (1.0F - progress);
            nrm$pivotRotate(poseStack, Axis.f_252436_.m_252961_(wobbleY));
        }
    }

    /**
     * Shifting by half a block on two axes before the rotation, and back afterwards, moves the
     * pivot from the block corner to the centre of its base.
     */
    private static void nrm$pivotRotate(PoseStack poseStack, Quaternionf rotation) {
        poseStack.m_85837_(0.5, 0.0, 0.5);
        poseStack.m_252781_(rotation);
        poseStack.m_85837_(-0.5, 0.0, -0.5);
    }

    @Inject(method = "render(Lnet/minecraft/world/level/block/entity/DecoratedPotBlockEntity;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;II)V", at = @At("TAIL"))
    private void nrm$wobbleTail(DecoratedPotBlockEntity pot, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay, CallbackInfo ci) {
        // Pops the entry pushed in the head hook.
        poseStack.m_85849_();
    }
}
