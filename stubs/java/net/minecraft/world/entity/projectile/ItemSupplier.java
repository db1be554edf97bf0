// Stand-in for Minecraft's ItemSupplier, written from this mod's calls; not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

public interface ItemSupplier {
    ItemStack m_7846_();
}
