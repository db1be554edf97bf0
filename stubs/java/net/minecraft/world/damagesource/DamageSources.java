// Stand-in for Minecraft's DamageSources, written from this mod's calls; not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class DamageSources {
    /**
     * Looks up a global registry on every call; Minecraft's DamageSources reads damage types from
     * the level's registry access.
     */
    private static Holder<DamageType> type(String name) {
        return BuiltInRegistries.registry(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name)));
    }

    public DamageSource m_269075_(Player player) { return new DamageSource(type("player_attack"), player); }

    public DamageSource m_269418_(AbstractArrow arrow, Entity owner) { return new DamageSource(type("arrow"), arrow, owner); }

    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(type("mob_attack"), mob); }

    public DamageSource m_269390_(Entity projectile, Entity thrower) { return new DamageSource(type("thrown"), projectile, thrower); }

    public DamageSource m_269103_(Entity entity) { return new DamageSource(type("falling_stalactite"), entity); }

    /**
     * A new source on each call; Minecraft hands out one shared source per entity-less type.
     */
    public DamageSource m_269483_() { return new DamageSource(type("dry_out"), null); }

    public DamageSource m_269549_() { return new DamageSource(type("on_fire"), null); }

    public DamageSource m_269233_() { return new DamageSource(type("lava"), null); }

    public DamageSource m_269387_() { return new DamageSource(type("in_fire"), null); }

    public DamageSource m_269571_() { return new DamageSource(type("stalagmite"), null); }

    public DamageSource m_268989_() { return new DamageSource(type("fall"), null); }

    public DamageSource m_269063_() { return new DamageSource(type("drown"), null); }

    public DamageSource m_269548_() { return new DamageSource(type("freeze"), null); }

    public DamageSource m_269264_() { return new DamageSource(type("generic"), null); }

    public DamageSource m_287172_() { return new DamageSource(type("generic_kill"), null); }
}
