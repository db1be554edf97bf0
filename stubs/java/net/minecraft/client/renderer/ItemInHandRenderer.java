// Stand-in for Minecraft's ItemInHandRenderer, written from this mod's calls; not the real class.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
    private final Minecraft minecraft;

    public ItemInHandRenderer(Minecraft minecraft) { this.minecraft = minecraft; }

    public void m_109311_() {
        minecraft.f_91074_.m_36403_(1.0F);
    }

    /**
     * Swing and equip transforms are skipped, unlike Minecraft's.
     */
    public void m_109371_(AbstractClientPlayer player, float partialTick, float pitch, InteractionHand hand, float swingProgress, ItemStack stack, float equippedProgress, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        boolean mainHand = hand == InteractionHand.MAIN_HAND;
        m_269530_(player, stack, mainHand ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.FIRST_PERSON_LEFT_HAND, !mainHand, poseStack, buffer, packedLight);
    }

    /**
     * Empty, so nothing is drawn; Minecraft's renders the item model here.
     */
    public void m_269530_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {}
}
