/*
 * Declares the deferred entity types for the ice content: an ice_ball projectile in the MISC
 * category and the frostbite in MONSTER. Both are registered under IceContent.NS, so their ids
 * read minecraft:ice_ball and minecraft:frostbite, and the holders resolve only after
 * IceContent.init attaches ENTITIES to the mod bus.
 */
package com.dalnefen.ice;

import com.dalnefen.ice.frostbite.Frostbite;
import com.dalnefen.ice.iceball.IceBall;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class IceEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, IceContent.NS);

    /**
     * The builder lambda runs at registration, not at class load, so IceBall::new is bound lazily;
     * the final builder call takes the same name as the registry entry.
     */
    public static final RegistryObject<EntityType<IceBall>> ICE_BALL = ENTITIES.register("ice_ball",
            () -> EntityType.Builder.<IceBall>m_20704_(IceBall::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F).m_20702_(4).m_20717_(10)
                    .m_20712_("ice_ball"));

    public static final RegistryObject<EntityType<Frostbite>> FROSTBITE = ENTITIES.register("frostbite",
            () -> EntityType.Builder.<Frostbite>m_20704_(Frostbite::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F).m_20702_(8)
                    .m_20712_("frostbite"));
}
