/*
 * Takes over first-person rendering of spears and the timing of their equip motion. Once per tick,
 * the tick hook compares the held stack and slot with those from the previous tick and feeds the
 * result to a SpearEquipTimeline. The timeline's scale then stands in for the attack strength
 * scale that vanilla's tick reads. For a spear, the render hook cancels the normal arm rendering,
 * poses the spear for either charging or attacking, and draws it itself. Debug tracing of the jab
 * keeps per-arm state in two small arrays.
 */
package com.dalnefen.mixin;

import com.dalnefen.SpearDebugTrace;
import com.dalnefen.SpearKineticState;
import com.dalnefen.client.SpearAnimations;
import com.dalnefen.client.SpearEquipTimeline;
import com.dalnefen.item.SpearItem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemInHandRenderer.class)
public abstract class ItemInHandRendererMixin {
    /**
     * Scales the equip progress before it is turned into the spear's vertical first-person
     * displacement during the attack branch.
     */
    @Unique private static final float NRM_SPEAR_SWAP_ANIMATION_SCALE = 1.95F;
    /**
     * Created for each LocalPlayer instance and dropped when none exists, so timing never carries
     * over to a different player object.
     */
    @Unique private SpearEquipTimeline mcb$spearEquipTimeline;
    @Unique private LocalPlayer mcb$equipOwner;
    /**
     * Stack seen on the previous tick; null makes the next tick count as an equip change.
     */
    @Unique private ItemStack mcb$previousMainStack;
    @Unique private int mcb$previousMainSlot;
    /**
     * Indexed 0 for the left arm and 1 for the right; both arrays are allocated on the first
     * traced frame.
     */
    @Unique private int[] nrm$lastJabTraceBucket;
    @Unique private float[] nrm$lastJabTraceProgress;

    /**
     * Advances the spear equip timeline once per tick, reporting whether the main-hand stack or
     * selected slot changed since the previous tick.
     */
    @Inject(method = "tick", at = @At("HEAD"), require = 1)
    private void mcb$advanceSwapClock(CallbackInfo ci) {
        // With no local player, all state is dropped so the next player starts fresh.
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            this.mcb$equipOwner = null;
            this.mcb$spearEquipTimeline = null;
            this.mcb$previousMainStack = null;
            return;
        }
        // A new player instance resets the timeline and forces the next comparison to report a
        // change.
        if (this.mcb$equipOwner != player || this.mcb$spearEquipTimeline == null) {
            this.mcb$equipOwner = player;
            this.mcb$spearEquipTimeline = new SpearEquipTimeline();
            this.mcb$previousMainStack = null;
        }

        ItemStack current = player.m_21205_();
        int slot = player.m_150109_().f_35977_;
        // A slot switch or freshly reset state always counts as a change. In the same slot, a
        // spear defers to SpearItem.shouldCauseReequipAnimation with the old and new stacks. Any
        // other item counts as changed when ItemStack.m_41728_ returns false.
        boolean changed = this.mcb$previousMainStack == null || slot != this.mcb$previousMainSlot;
        if (!changed) {
            if (current.m_41720_() instanceof SpearItem spear)
                changed = spear.shouldCauseReequipAnimation(this.mcb$previousMainStack, current, false);
            else changed = !ItemStack.m_41728_(this.mcb$previousMainStack, current);
        }
        this.mcb$spearEquipTimeline.tick(player.f_19797_, changed);
        // Stack and slot are recorded after the timeline tick, so the next call compares against
        // this tick.
        this.mcb$previousMainStack = current.m_41777_();
        this.mcb$previousMainSlot = slot;
    }

    /**
     * While a spear is in the main hand, the equip timeline replaces the attack strength scale
     * that drives the main-hand height; otherwise vanilla's value is used.
     */
    @Redirect(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/player/LocalPlayer;getAttackStrengthScale(F)F"), require = 1)
    private float nrm$spearPresentationRecovery(LocalPlayer player, float partialTick) {
        if (player.m_21205_().m_41720_() instanceof SpearItem) {
            // Without a timeline, a held spear reports a fixed scale of 1.
            return this.mcb$spearEquipTimeline == null
                ? 1F
                : this.mcb$spearEquipTimeline.scale(partialTick, player.m_21133_(Attributes.f_22283_));
        }
        // Non-spear items fall through to the call this redirect replaced.
        return player.m_36403_(partialTick);
    }

    @Inject(method = "renderArmWithItem", at = @At("HEAD"), cancellable = true)
    private void nrm$renderSpearJab(AbstractClientPlayer player, float partialTick, float pitch, InteractionHand hand, float swingProgress, ItemStack stack, float equippedProgress, PoseStack poseStack, MultiBufferSource buffer, int packedLight, CallbackInfo ci) {
        // Any of these conditions leaves the normal rendering in place; only a spear that passes
        // them cancels it.
        if (player.m_150108_() || player.m_21209_() || !(stack.m_41720_() instanceof SpearItem spear)) return;
        ci.cancel();
        // The off hand uses the opposite of the player's main arm, and handSign then mirrors every
        // horizontal offset below.
        HumanoidArm arm = hand == InteractionHand.MAIN_HAND
            ? player.m_5737_()
            : player.m_5737_().m_20828_();
        boolean rightArm = arm == HumanoidArm.RIGHT;
        int handSign = rightArm
            ? 1
            : -1;
        // The try/finally pops this entry even if rendering throws, keeping the pose stack
        // balanced for the rest of the frame.
        poseStack.m_85836_();
        try {
            // Charging (using the item in this hand) takes priority over the attack animation.
            if (player.m_6117_() && player.m_21212_() > 0 && player.m_7655_() == hand) {
                poseStack.m_252880_(handSign * 0.56F, -0.52F, -0.72F);
                // Example: a use duration of 100, 90 ticks remaining and partialTick 0.25 give 100
                // - (90 - 0.25 + 1) = 9.25 ticks of use.
                float ticksUsingItem = stack.m_41779_() - (player.m_21212_() - partialTick + 1F);
                // The cast requires the player object to implement SpearKineticState and throws
                // ClassCastException otherwise.
                float feedback = ((SpearKineticState) player).nrm$getTicksSinceLastKineticHitFeedback(partialTick);
                SpearAnimations.firstPersonUse(feedback, poseStack, ticksUsingItem, arm, spear.chargeProfile);
            } else {
                // Example: equippedProgress 0.5 becomes 0.975, which lowers the spear from -0.52
                // to -1.105; at 0 the spear stays at -0.52.
                float swapDisplacement = equippedProgress * NRM_SPEAR_SWAP_ANIMATION_SCALE;
                poseStack.m_252880_(handSign * 0.56F, -0.52F + swapDisplacement * -0.6F, -0.72F);
                SpearAnimations.firstPersonAttack(swingProgress, poseStack, handSign);
                nrm$traceJabRender(swingProgress, equippedProgress, arm);
            }
            // Passing !rightArm as the left-hand flag keeps it consistent with the display context
            // chosen just above.
            this.m_269530_(
                player,
                stack,
                rightArm
                    ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND
                    : ItemDisplayContext.FIRST_PERSON_LEFT_HAND,
                !rightArm,
                poseStack,
                buffer,
                packedLight
            );
        } finally {
            poseStack.m_85849_();
        }
    }

    /**
     * Logs the jab render inputs when spear debug tracing is enabled, once each time the attack
     * progress of an arm enters a new 20% bucket.
     */
    @Unique
    private void nrm$traceJabRender(float attackTime, float equippedProgress, HumanoidArm arm) {
        if (!SpearDebugTrace.isEnabled()) return;
        // Buckets start at -1, so the first positive progress on each arm always logs.
        if (this.nrm$lastJabTraceBucket == null) {
            this.nrm$lastJabTraceBucket = new int[] {-1, -1};
            this.nrm$lastJabTraceProgress = new float[2];
        }
        int index = arm == HumanoidArm.RIGHT ? 1 : 0;
        // Zero or negative progress marks the arm as idle and clears its record.
        if (attackTime <= 0F) {
            this.nrm$lastJabTraceBucket[index] = -1;
            this.nrm$lastJabTraceProgress[index] = 0F;
            return;
        }
        // A drop in progress means a new swing has begun, so the bucket is cleared and that
        // swing's first bucket logs again.
        if (attackTime < this.nrm$lastJabTraceProgress[index]) this.nrm$lastJabTraceBucket[index] = -1;
        this.nrm$lastJabTraceProgress[index] = attackTime;
        // Progress 0.45 falls in bucket 2; exactly 1.0 would give 5, which is clamped to the last
        // bucket, 4.
        int bucket = Math.min(4, (int) (attackTime * 5F));
        if (bucket != this.nrm$lastJabTraceBucket[index]) {
            this.nrm$lastJabTraceBucket[index] = bucket;
            SpearDebugTrace.log("jab-render arm=" + arm + " attackTime=" + attackTime +
                " equippedProgress=" + equippedProgress + " swapScale=" + NRM_SPEAR_SWAP_ANIMATION_SCALE);
        }
    }

    /**
     * Item-drawing method called directly, because the head hook cancels renderArmWithItem before
     * it would run.
     */
    @Shadow
    public abstract void m_269530_(LivingEntity player, ItemStack pItemStack, ItemDisplayContext pDisplayContext, boolean pLeftHand, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight);
}
