/*
 * Registers eight entity types under the minecraft namespace: six mob types and two wind charge
 * types in MISC. Each is built from an EntityType.Builder chain whose last call gets the same id
 * string the entry is registered under. ModEvents reads these fields through get() to attach
 * attributes and spawn placements.
 */
package com.dalnefen;

import com.dalnefen.entity.BoggedEntity;
import com.dalnefen.entity.CamelHuskEntity;
import com.dalnefen.entity.NautilusEntity;
import com.dalnefen.entity.ParchedEntity;
import com.dalnefen.entity.ZombieNautilusEntity;
import com.dalnefen.entity.breeze.BreezeEntity;
import com.dalnefen.entity.projectile.BreezeWindChargeEntity;
import com.dalnefen.entity.projectile.WindChargeEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "minecraft");

	/**
	 * Each builder chain runs inside its supplier, so nothing is built until the entity registry
	 * fills. The id string in the final call is kept equal to the registry name on every entry.
	 */
	public static final RegistryObject<EntityType<ParchedEntity>> PARCHED = ENTITIES.register("parched", () -> EntityType.Builder.m_20704_(ParchedEntity::new, MobCategory.MONSTER)
			.m_20699_(0.6f, 1.99f)
			.m_20702_(10)
			.m_20712_("parched"));

	/**
	 * CAMEL_HUSK is a MONSTER-category type, yet ModEvents gives it the attribute set built by
	 * Camel rather than by a monster class.
	 */
	public static final RegistryObject<EntityType<CamelHuskEntity>> CAMEL_HUSK = ENTITIES.register("camel_husk", () -> EntityType.Builder.m_20704_(CamelHuskEntity::new, MobCategory.MONSTER)
			.m_20699_(1.7f, 2.375f)
			.m_20702_(10)
			.m_20712_("camel_husk"));

	public static final RegistryObject<EntityType<ZombieNautilusEntity>> ZOMBIE_NAUTILUS = ENTITIES.register("zombie_nautilus", () -> EntityType.Builder.m_20704_(ZombieNautilusEntity::new, MobCategory.MONSTER)
			.m_20699_(0.875f, 0.95f)
			.m_20702_(10)
			.m_20712_("zombie_nautilus"));

	/**
	 * NAUTILUS alone uses WATER_CREATURE, which pairs with the IN_WATER spawn placement ModEvents
	 * registers for it. ZOMBIE_NAUTILUS shares its m_20699_ values but is a MONSTER.
	 */
	public static final RegistryObject<EntityType<NautilusEntity>> NAUTILUS = ENTITIES.register("nautilus", () -> EntityType.Builder.m_20704_(NautilusEntity::new, MobCategory.WATER_CREATURE)
			.m_20699_(0.875f, 0.95f)
			.m_20702_(10)
			.m_20712_("nautilus"));

	public static final RegistryObject<EntityType<BoggedEntity>> BOGGED = ENTITIES.register("bogged", () -> EntityType.Builder.m_20704_(BoggedEntity::new, MobCategory.MONSTER)
			.m_20699_(0.6f, 1.99f)
			.m_20702_(10)
			.m_20712_("bogged"));

	public static final RegistryObject<EntityType<BreezeEntity>> BREEZE = ENTITIES.register("breeze", () -> EntityType.Builder.m_20704_(BreezeEntity::new, MobCategory.MONSTER)
			.m_20699_(0.6f, 1.77f)
			.m_20702_(10)
			.m_20712_("breeze"));

	/**
	 * The explicit <BreezeWindChargeEntity> type argument fixes the builder's type parameter
	 * instead of leaving it to inference from the constructor reference. Both charge types share
	 * the same m_20699_ values and pass 4 to m_20702_ where the mobs pass 10.
	 */
	public static final RegistryObject<EntityType<BreezeWindChargeEntity>> BREEZE_WIND_CHARGE = ENTITIES.register("breeze_wind_charge", () -> EntityType.Builder.<BreezeWindChargeEntity>m_20704_(BreezeWindChargeEntity::new, MobCategory.MISC)
			.m_20699_(0.3125f, 0.3125f)
			.m_20702_(4)
			.m_20712_("breeze_wind_charge"));

	public static final RegistryObject<EntityType<WindChargeEntity>> WIND_CHARGE = ENTITIES.register("wind_charge", () -> EntityType.Builder.<WindChargeEntity>m_20704_(WindChargeEntity::new, MobCategory.MISC)
			.m_20699_(0.3125f, 0.3125f)
			.m_20702_(4)
			.m_20712_("wind_charge"));
}
