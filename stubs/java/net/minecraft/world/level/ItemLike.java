// Stand-in for Minecraft's ItemLike, written from this mod's calls; not the real class.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item m_5456_();
}
