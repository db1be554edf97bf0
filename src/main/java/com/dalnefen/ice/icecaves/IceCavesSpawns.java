package com.dalnefen.ice.icecaves;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * In biomes tagged {@code spawns_strays_without_powder_snow}, decides stray spawn placement by the generic
 * monster spawn rules alone, allowing or denying the placement check accordingly.
 */
@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class IceCavesSpawns {

    public static final TagKey<Biome> STRAYS_WITHOUT_POWDER_SNOW = TagKey.m_203882_(Registries.f_256952_,
            new ResourceLocation("minecraft", "spawns_strays_without_powder_snow"));

    @SubscribeEvent
    public static void onSpawnPlacement(MobSpawnEvent.SpawnPlacementCheck event) {
        // Only this one entity type is handled. Every other type keeps the default placement
        // check.
        if (event.getEntityType() != EntityType.f_20481_) {
            return;
        }

        // Untagged biomes keep the default placement check.
        if (!event.getLevel().m_204166_(event.getPos()).m_203656_(STRAYS_WITHOUT_POWDER_SNOW)) {
            return;
        }

        // Tagged biome: the generic monster spawn rules decide.
        EntityType<? extends Monster> strayType = (EntityType<? extends Monster>) event.getEntityType();
        boolean vanillaSays = Monster.m_219013_(
                strayType,
                event.getLevel(),
                event.getSpawnType(),
                event.getPos(),
                event.getRandom());
        // The result overrides the default placement check in both directions, so the default
        // stray placement check never applies in tagged biomes.
        event.setResult(vanillaSays ? Event.Result.ALLOW : Event.Result.DENY);
    }

    private IceCavesSpawns() {}
}
