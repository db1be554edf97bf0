/*
 * Hooks three mod-bus events that attach attributes and spawn rules to entity types. One adds a
 * single attribute to the existing zombie horse type, and one supplies full attribute sets for six
 * mod types from ModEntities. The third sets spawn placements that replace any earlier ones,
 * sending the zombie horse through the local spawn check at the end. Each handler calls get() on
 * registry objects, so it relies on the entity registry being filled before these events fire.
 */
package com.dalnefen;

import com.dalnefen.entity.BoggedEntity;
import com.dalnefen.entity.NautilusEntity;
import com.dalnefen.entity.ParchedEntity;
import com.dalnefen.entity.ZombieNautilusEntity;
import com.dalnefen.entity.breeze.BreezeEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The MOD bus is used because the attribute and spawn placement registration events are posted
 * there, not on the game bus.
 */
@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {
	@SubscribeEvent
	public static void updateVanillaAttributes(EntityAttributeModificationEvent event) {
		// f_20502_ is the zombie horse type, since the spawn check registered for it below takes
		// EntityType<ZombieHorse>. It gains f_22276_ with a base value of 25.0.
		event.add(EntityType.f_20502_, Attributes.f_22276_, 25.0);
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each put pairs a type with the finished map from m_22265_ on its builder. PARCHED and
		// BOGGED both take their builder from m_32166_, and CAMEL_HUSK reuses Camel's.
		event.put(ModEntities.PARCHED.get(), ParchedEntity.m_32166_().m_22265_());
		event.put(ModEntities.CAMEL_HUSK.get(), Camel.m_247319_().m_22265_());
		event.put(ModEntities.BOGGED.get(), BoggedEntity.m_32166_().m_22265_());
		event.put(ModEntities.ZOMBIE_NAUTILUS.get(), ZombieNautilusEntity.createAttributes().m_22265_());
		event.put(ModEntities.NAUTILUS.get(), NautilusEntity.createAttributes().m_22265_());
		event.put(ModEntities.BREEZE.get(), BreezeEntity.createAttributes().m_22265_());
	}

	@SubscribeEvent
	public static void registerSpawnPlacement(SpawnPlacementRegisterEvent event) {
		// REPLACE discards any placement already registered for the type, so for zombie horses the
		// local spawn check becomes the one that applies.
		event.register(ModEntities.PARCHED.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ParchedEntity::checkSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
		event.register(ModEntities.BOGGED.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BoggedEntity::checkSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
		event.register(EntityType.f_20502_, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ModEvents::checkZombieHorseSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
		event.register(ModEntities.NAUTILUS.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, NautilusEntity::checkNautilusSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
	}

	// Zombie horses spawn like monsters: not in peaceful and only in dark enough spots
	private static boolean checkZombieHorseSpawnRules(EntityType<ZombieHorse> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
		// && stops at the first false result, so in peaceful neither Monster.m_219009_ nor
		// Mob.m_217057_ is called. The Mob check runs only after the Monster check has passed.
		return level.m_46791_() != Difficulty.PEACEFUL
				&& Monster.m_219009_(level, pos, random)
				&& Mob.m_217057_(type, level, spawnType, pos, random);
	}
}
