package com.dalnefen;

import com.dalnefen.inventory.NautilusMenu;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "minecraft");

    // The client reads the id of the ridden entity from the buffer and looks it up in its level.
    public static final RegistryObject<MenuType<NautilusMenu>> NAUTILUS_MENU = MENU_TYPES.register("nautilus", () -> IForgeMenuType.create((id, inv, data) -> {
        Entity entity = inv.f_35978_.m_9236_().m_6815_(data.m_130242_());
        // The cast throws if the id belongs to an entity that is not a LivingEntity, so the server
        // must write a living entity's id when it opens this menu.
        return new NautilusMenu(id, inv, (LivingEntity) entity);
    }));
}
