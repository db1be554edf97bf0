/*
 * Draws the nautilus inventory screen, using the horse container texture as the background with a
 * posed entity preview. When the menu's nautilus passes m_6741_, it also draws two extra slot
 * frames and shows an armor hint icon while the armor slot is empty. The render method stores the
 * mouse position before delegating to the parent. The background pass then reads those stored
 * values to aim the preview.
 */
package com.dalnefen.client;

import com.dalnefen.inventory.NautilusMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;

public class NautilusScreen extends AbstractContainerScreen<NautilusMenu> {
    private static final ResourceLocation TEXTURE =
        ResourceLocation.fromNamespaceAndPath("minecraft", "textures/gui/container/horse.png");
    private static final ResourceLocation ARMOR_HINT_TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft",
        "textures/gui/sprites/container/slot/nautilus_armor_inventory.png");
    private final LivingEntity entity;
    private float xMouse;
    private float yMouse;

    public NautilusScreen(NautilusMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.entity = menu.getEntity();
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Centres the f_97726_ by f_97727_ panel inside f_96543_ by f_96544_; for example, 400 and
        // 176 give x = 112.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
        if (this.f_97732_.getNautilusLike().m_6741_()) {
            // Both slot frames are copied from texture regions just below the main panel, at v
            // offsets f_97727_ + 54 and f_97727_.
            guiGraphics.m_280218_(TEXTURE, x + 7, y + 17, 18, this.f_97727_ + 54, 18, 18);
            guiGraphics.m_280218_(TEXTURE, x + 7, y + 35, 0, this.f_97727_, 18, 18);
            if (this.f_97732_.isArmorSlotEmpty()) {
                // The 16 by 16 icon sits one pixel inside the frame drawn at (x + 7, y + 35).
                guiGraphics.m_280163_(ARMOR_HINT_TEXTURE, x + 8, y + 36, 0.0F, 0.0F, 16, 16, 16, 16);
            }
        }

        // The preview is anchored at x + 51 with scale 10, and its look target is offset from the
        // stored mouse position; vertically, it is y + 25 minus yMouse.
        InventoryScreen.m_274545_(guiGraphics, x + 51, y + 60, 10, x + 51 - this.xMouse,
            y + 75 - 50 - this.yMouse, this.entity);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        // Stored in fields so the background pass, reached through the super call below, can aim
        // the preview at the current frame's mouse position.
        this.xMouse = mouseX;
        this.yMouse = mouseY;
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        // m_280072_ runs after the parent pass with the same mouse coordinates.
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
