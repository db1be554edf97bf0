/*
 * Cancels spawns of six of the mod's mobs while their config switch is off. Only natural,
 * chunk-generation, spawner and structure spawns are checked; every other spawn type is left alone
 * by this handler.
 */
package com.dalnefen;

import com.dalnefen.entity.BoggedEntity;
import com.dalnefen.entity.CamelHuskEntity;
import com.dalnefen.entity.NautilusEntity;
import com.dalnefen.entity.ParchedEntity;
import com.dalnefen.entity.ZombieNautilusEntity;
import com.dalnefen.entity.breeze.BreezeEntity;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MCB.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FeatureGateEvents {
    /**
     * An EnumSet holds the spawn types that can be cancelled.
     */
    private static final Set<MobSpawnType> BLOCKED_SPAWN_TYPES = EnumSet.of(
        MobSpawnType.NATURAL,
        MobSpawnType.CHUNK_GENERATION,
        MobSpawnType.SPAWNER,
        MobSpawnType.STRUCTURE);

    @SubscribeEvent
    public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        if (!BLOCKED_SPAWN_TYPES.contains(event.getSpawnType())) return;

        Mob entity = event.getEntity();
        // Each switch is read on every spawn, and instanceof means subclasses of these entity
        // classes are gated by the same switch.
        boolean disabled = (entity instanceof BreezeEntity && !MCBConfig.ENABLE_BREEZE.get())
            || (entity instanceof ParchedEntity && !MCBConfig.ENABLE_PARCHED.get())
            || (entity instanceof BoggedEntity && !MCBConfig.ENABLE_BOGGED.get())
            || (entity instanceof NautilusEntity && !MCBConfig.ENABLE_NAUTILUS.get())
            || (entity instanceof ZombieNautilusEntity && !MCBConfig.ENABLE_ZOMBIE_NAUTILUS.get())
            || (entity instanceof CamelHuskEntity && !MCBConfig.ENABLE_CAMEL_HUSK.get());

        if (disabled) {
            // Spawns whose mob is still enabled, or whose type is outside the set, are left
            // untouched.
            event.setSpawnCancelled(true);
        }
    }
}
