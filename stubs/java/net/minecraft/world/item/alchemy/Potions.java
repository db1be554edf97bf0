// Stand-in for Minecraft's Potions, written from this mod's calls; not the real class.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only four potions are registered here, while the real Potions also registers the effect potions
 * such as healing and swiftness.
 */
public class Potions {
    public static final Potion f_43599_ = register("water", new Potion());
    public static final Potion f_43600_ = register("mundane", new Potion());
    public static final Potion f_43602_ = register("awkward", new Potion());
    public static final Potion f_43606_ = register("thick", new Potion());

    private static Potion register(String name, Potion potion) {
        return Registry.m_122965_(BuiltInRegistries.registry(Registries.f_256973_), new ResourceLocation(name), potion);
    }
}
