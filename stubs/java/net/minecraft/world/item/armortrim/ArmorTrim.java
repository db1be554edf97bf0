// Stand-in for Minecraft's ArmorTrim, written from this mod's calls; not the real class.
package net.minecraft.world.item.armortrim;

import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.ItemStack;

public class ArmorTrim {
    public static Optional<ArmorTrim> m_266285_(RegistryAccess registryAccess, ItemStack stack) { return Optional.empty(); }

    public Holder<TrimMaterial> m_266210_() { return null; }
}
