package com.dalnefen.client;

import com.dalnefen.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.level.Level;

/**
 * Registers the {@code trim_type} item property for the copper armor pieces.
 */
public final class CopperArmorProperties {
    /**
     * This is a static holder and is never instantiated.
     */
    private CopperArmorProperties() {}

    /**
     * Must run on the main thread after the copper armor items are registered. ClientEvents queues
     * it during client setup.
     */
    public static void register() {
        for (Item item : new Item[]{
                ModItems.COPPER_HELMET.get(), ModItems.COPPER_CHESTPLATE.get(),
                ModItems.COPPER_LEGGINGS.get(), ModItems.COPPER_BOOTS.get()}) {
            ItemProperties.register(item, new ResourceLocation("trim_type"), (stack, level, entity, seed) -> {
                // The level can be null, for example in some GUI rendering. This falls back to the
                // holder's level, then to the client's level.
                Level world = level != null ? level : (entity != null ? entity.m_9236_() : Minecraft.m_91087_().f_91073_);
                // With no world loaded, such as on the title screen, the untrimmed model is used.
                if (world == null) return 0F;
                // The trim material's item model index, or 0 when the stack has no trim.
                return ArmorTrim.m_266285_(world.m_9598_(), stack)
                        .map(trim -> trim.m_266210_().m_203334_().f_265933_())
                        .orElse(0F);
            });
        }
    }
}
