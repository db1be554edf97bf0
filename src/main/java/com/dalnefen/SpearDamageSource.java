/*
 * Builds the damage source for spear hits, looking up the spear damage type in the attacker's
 * level registry on each call and falling back to the vanilla attack sources when it is absent.
 */
package com.dalnefen;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Damage source for spear hits, using the {@code minecraft:spear} damage type. Falls back to the
 * regular player or mob attack source when that type is not in the registry.
 */
public final class SpearDamageSource extends DamageSource {
    public static final ResourceKey<DamageType> SPEAR = ResourceKey.m_135785_(
        Registries.f_268580_, new ResourceLocation("minecraft", "spear")
    );

    private SpearDamageSource(Holder<DamageType> holder, LivingEntity attacker) {
        super(holder, attacker);
    }

    /**
     * Serves both player and mob stabs; in the fallback, a Player attacker gets m_269075_ and any
     * other living attacker gets m_269333_.
     */
    public static DamageSource of(LivingEntity attacker) {
        Optional<Holder.Reference<DamageType>> holder = attacker.m_9236_()
            .m_9598_()
            .m_175515_(Registries.f_268580_)
            .m_203636_(SPEAR);
        if (holder.isEmpty()) {
            SpearDebugTrace.log("SpearDamageSource: minecraft:spear damage type missing from the registry — falling back to player_attack/mob_attack");
            return attacker instanceof Player player
                ? attacker.m_269291_().m_269075_(player)
                : attacker.m_269291_().m_269333_(attacker);
        }
        // Only reached when the lookup found the type, so the holder is present.
        return new SpearDamageSource(holder.get(), attacker);
    }
}
