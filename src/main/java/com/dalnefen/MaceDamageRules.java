/*
 * Decides whether a damage source counts as a Mace hit. The damage type must be in the
 * applies_mace_effects tag, and the direct and causing entity must be the same living entity
 * holding a MaceItem.
 */
package com.dalnefen;

import com.dalnefen.item.MaceItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;

public final class MaceDamageRules {
    public static final TagKey<DamageType> MELEE =
            TagKey.m_203882_(
                    Registries.f_268580_,
                    new ResourceLocation("dalnefen", "applies_mace_effects"));

    private MaceDamageRules() {}

    /**
     * Returns null when any check fails. For example, an arrow shot by a player fails, because the
     * arrow rather than the player is the direct entity.
     */
    public static LivingEntity attacker(DamageSource source) {
        return source.m_269533_(MELEE)
                        && source.m_7640_() instanceof LivingEntity attacker
                        && source.m_7639_() == attacker
                        && attacker.m_21205_().m_41720_() instanceof MaceItem
                ? attacker
                : null;
    }
}
