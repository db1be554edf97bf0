// Stand-in for Minecraft's CreativeModeTab, written from this mod's calls; not the real class.
package net.minecraft.world.item;

public class CreativeModeTab {
    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS
    }
}
