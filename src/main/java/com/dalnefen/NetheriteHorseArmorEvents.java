/*
 * Keeps two attribute modifiers on a horse in step with its chest slot. Every change in that slot
 * first removes both modifiers by their fixed UUIDs, then adds them again only if the new item is
 * a NetheriteHorseArmorItem. Removing first keeps a re-equip of the same armor from clashing with
 * a modifier already present.
 */
package com.dalnefen;

import com.dalnefen.item.NetheriteHorseArmorItem;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class NetheriteHorseArmorEvents {

    /**
     * The same UUID is used to add and to remove each modifier. Changing one means modifiers added
     * under the old value are no longer stripped by this handler.
     */
    private static final UUID TOUGHNESS_MODIFIER_ID =
            UUID.fromString("7f6c3a8e-2b1d-4e9a-9c5f-1a2b3c4d5e6f");
    private static final UUID KNOCKBACK_MODIFIER_ID =
            UUID.fromString("8a7d4b9f-3c2e-4f0b-8d6a-2b3c4d5e6f70");

    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        if (event.getSlot() != EquipmentSlot.CHEST) return;
        // Any AbstractHorse subtype qualifies. All other entities are ignored.
        if (!(event.getEntity() instanceof AbstractHorse horse)) return;

        // Strip any existing modifiers first
        AttributeInstance toughness = horse.m_21051_(Attributes.f_22285_);
        AttributeInstance knockback = horse.m_21051_(Attributes.f_22278_);
        // A null instance means the horse lacks that attribute, so both the removal and the later
        // addition are skipped for it.
        if (toughness != null) toughness.m_22120_(TOUGHNESS_MODIFIER_ID);
        if (knockback != null) knockback.m_22120_(KNOCKBACK_MODIFIER_ID);

        // Re-apply if new armor is netherite horse armor
        if (event.getTo().m_41720_() instanceof NetheriteHorseArmorItem) {
            if (toughness != null) {
                toughness.m_22118_(new AttributeModifier(TOUGHNESS_MODIFIER_ID,
                        "Netherite horse armor toughness", 3.0, AttributeModifier.Operation.ADDITION));
            }
            if (knockback != null) {
                knockback.m_22118_(new AttributeModifier(KNOCKBACK_MODIFIER_ID,
                        "Netherite horse armor knockback resistance", 0.1, AttributeModifier.Operation.ADDITION));
            }
        }
    }
}
