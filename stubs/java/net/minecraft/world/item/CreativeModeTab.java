// Stand-in for Minecraft's CreativeModeTab, written from this mod's calls; not the real class.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CreativeModeTab {
    private final List<Item> vanillaItems;
    private final List<ItemStack> displayItems = new ArrayList<>();

    public CreativeModeTab(Item... vanillaItems) { this.vanillaItems = List.of(vanillaItems); }

    public List<Item> vanillaItems() { return vanillaItems; }

    public Collection<ItemStack> getDisplayItems() { return displayItems; }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS
    }
}
