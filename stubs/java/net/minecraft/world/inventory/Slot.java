// Stand-in for Minecraft's Slot, written from this mod's calls; not the real class.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Container container;
    private final int slot;

    /**
     * Drops x and y, unlike Minecraft, which keeps them in public fields used to draw the slot.
     */
    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
    }

    public boolean m_5857_(ItemStack stack) { return true; }

    public ItemStack m_7993_() { return container.m_8020_(slot); }

    public boolean m_6657_() { return !m_7993_().m_41619_(); }

    public void m_269060_(ItemStack stack) {
        container.m_6836_(slot, stack);
        m_6654_();
    }

    public void m_6654_() { container.m_6596_(); }

    public int m_6641_() { return container.m_6893_(); }

    public boolean m_8010_(Player player) { return true; }

    public boolean m_6659_() { return true; }
}
