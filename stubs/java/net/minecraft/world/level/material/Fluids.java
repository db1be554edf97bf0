// Stand-in for Minecraft's Fluids, written from this mod's calls; not the real class.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid();
    public static final FlowingFluid f_76193_ = Registry.m_122965_(BuiltInRegistries.registry(Registries.f_256808_), new ResourceLocation("water"), new WaterFluid());
}
