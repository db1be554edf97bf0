/*
 * Declares one item tag key in the "minecraft" namespace for checking items against the tag; which
 * items belong to it comes from data, not code.
 */
package com.dalnefen.ice.freezing;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class ModItemTags {

    private ModItemTags() {}

    public static final TagKey<Item> FROSTBITE_PREFERRED_WEAPONS = TagKey.m_203882_(
            Registries.f_256913_,
            new ResourceLocation("minecraft", "frostbite_preferred_weapons"));
}
