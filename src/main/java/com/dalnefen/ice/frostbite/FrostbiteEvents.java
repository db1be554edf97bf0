package com.dalnefen.ice.frostbite;

import com.dalnefen.ice.IceEntities;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.entity.living.ZombieEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Frostbite-specific event wiring. MOD-bus: registers the spawn placement;
 * FORGE-bus: the SummonAidEvent handler.
 */
public final class FrostbiteEvents {
    private FrostbiteEvents() {}

    @Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class ModBus {
        private ModBus() {}

        /**
         * Frostbite uses the monster spawn rules. Natural and chunk-generation
         * spawns additionally require Frostbite spawning to be enabled.
         */
        @SubscribeEvent
        public static void onSpawnPlacements(SpawnPlacementRegisterEvent event) {
            // REPLACE overrides any earlier predicate for this type. Spawns from other causes pass
            // even with Frostbite spawning disabled, but still need the monster rules.
            event.register(IceEntities.FROSTBITE.get(), SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    (type, level, reason, pos, random) -> (FrostbiteSpawning.enabled()
                                    || (reason != MobSpawnType.NATURAL
                                            && reason != MobSpawnType.CHUNK_GENERATION))
                            && Monster.m_219013_(type, level, reason, pos, random),
                    SpawnPlacementRegisterEvent.Operation.REPLACE);
        }
    }

    @Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static final class ForgeBus {
        private ForgeBus() {}

        // Frostbites summon Frostbites as reinforcements: only with an
        // attacker, on hard difficulty, when the summon chance roll succeeds
        // and mob griefing is enabled.
        @SubscribeEvent
        public static void onSummonAid(ZombieEvent.SummonAidEvent event) {
            // Other zombies are left untouched, so their reinforcement behaviour stays as it is.
            if (!(event.getEntity() instanceof Frostbite)) {
                return;
            }
            final Level level = event.getLevel();
            // The conditions short-circuit, so the random roll is only taken with an attacker on
            // hard difficulty.
            final boolean summon = event.getAttacker() != null
                    && level.m_46791_() == Difficulty.HARD
                    && event.getEntity().m_217043_().m_188501_() < event.getSummonChance()
                    && level.m_46469_().m_46207_(GameRules.f_46134_);
            if (summon) {
                final Frostbite aid = IceEntities.FROSTBITE.get().m_20615_(level);
                // Null means spawning effectively failed.
                if (aid != null) {
                    event.setCustomSummonedAid(aid);
                    event.setResult(Event.Result.ALLOW);
                    return;
                }
            }
            // Prevent the usual Zombie code spawning Zombies when this fires
            event.setResult(Event.Result.DENY);
        }
    }
}
