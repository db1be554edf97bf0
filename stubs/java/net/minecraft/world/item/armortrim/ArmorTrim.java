// Stand-in for Minecraft's ArmorTrim, written from this mod's calls; not the real class.
package net.minecraft.world.item.armortrim;

import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ArmorTrim {
    private final Holder<TrimMaterial> material;

    public ArmorTrim(Holder<TrimMaterial> material) { this.material = material; }

    public static Optional<ArmorTrim> m_266285_(RegistryAccess registryAccess, ItemStack stack) {
        if (stack.m_41783_() == null || !stack.m_41783_().m_128441_("Trim")) {
            return Optional.empty();
        }
        // Only the material is read here; Minecraft also decodes the pattern and needs the item to
        // be trimmable armor.
        ResourceLocation id = new ResourceLocation(stack.m_41783_().m_128469_("Trim").m_128461_("material"));
        return registryAccess.m_175515_(Registries.f_266076_).m_203636_(ResourceKey.m_135785_(Registries.f_266076_, id)).map(ArmorTrim::new);
    }

    public Holder<TrimMaterial> m_266210_() { return material; }
}
