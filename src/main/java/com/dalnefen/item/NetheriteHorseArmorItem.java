/*
 * Horse armor item that passes 19 and the name netherite to HorseArmorItem, and overrides the
 * texture location with a fixed path.
 */
package com.dalnefen.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.Item;

public class NetheriteHorseArmorItem extends HorseArmorItem {
    public NetheriteHorseArmorItem(Properties properties) {
        super(19, "netherite", properties);
    }

    @Override
    public ResourceLocation m_41367_() {
        // Builds a new ResourceLocation on each call, in the minecraft namespace.
        return ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/horse/armor/horse_armor_netherite.png");
    }
}
