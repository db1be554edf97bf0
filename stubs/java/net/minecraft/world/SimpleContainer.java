// Stand-in for Minecraft's SimpleContainer, written from this mod's calls; not the real class.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final List<ItemStack> items;
    private final List<ContainerListener> listeners = new ArrayList<>();

    public SimpleContainer(int size) { this.items = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_)); }

    public void m_19164_(ContainerListener listener) { listeners.add(listener); }

    @Override
    public int m_6643_() { return items.size(); }

    @Override
    public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }

    @Override
    public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_; }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack taken = m_8020_(slot).m_41620_(amount);
        if (!taken.m_41619_()) m_6596_();
        return taken;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        // An out-of-range slot gives an empty stack here; Minecraft's version throws.
        ItemStack stack = m_8020_(slot);
        if (!stack.m_41619_()) items.set(slot, ItemStack.f_41583_);
        return stack;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // Minecraft also trims a stack above the max stack size down to that size; this stores it
        // unchanged.
        items.set(slot, stack);
        m_6596_();
    }

    @Override
    public void m_6596_() { for (ContainerListener listener : List.copyOf(listeners)) listener.m_5757_(this); }

    @Override
    public boolean m_6542_(Player player) { return true; }

    @Override
    public void m_6211_() {
        Collections.fill(items, ItemStack.f_41583_);
        m_6596_();
    }
}
