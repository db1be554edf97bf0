// Stand-in for Minecraft's MobEffects, written from this mod's calls; not the real class.
package net.minecraft.world.effect;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final MobEffect f_19594_ = register("bad_omen");
    public static final MobEffect f_19599_ = register("mining_fatigue");
    public static final MobEffect f_19613_ = register("weakness");
    public static final MobEffect f_19614_ = register("poison");
    public static final MobEffect f_19620_ = register("levitation");

    static {
        for (String name : new String[] {
            "speed", "slowness", "haste", "strength", "jump_boost", "nausea", "regeneration", "resistance", "fire_resistance",
            "water_breathing", "invisibility", "blindness", "night_vision", "hunger", "wither", "absorption", "glowing",
            "slow_falling", "conduit_power", "dolphins_grace", "hero_of_the_village", "darkness" }) {
            register(name);
        }
    }

    private static MobEffect register(String name) {
        // Each effect gets a null category and color 0 here, unlike Minecraft, where each has its
        // own.
        return Registry.m_122965_(BuiltInRegistries.registry(Registries.f_256929_), new ResourceLocation(name), new MobEffect(null, 0));
    }
}
