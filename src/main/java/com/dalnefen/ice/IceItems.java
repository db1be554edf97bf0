/*
 * Declares the ice items under the minecraft namespace: a frostbite spawn egg, block items for the
 * icicle and ice crystal, and the ice ball item. Each entry is built lazily when ITEMS is attached
 * to the mod bus.
 */
package com.dalnefen.ice;

import com.dalnefen.ice.iceball.IceBallItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class IceItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, IceContent.NS);

    /**
     * The egg takes the RegistryObject itself rather than its value, because the entity type may
     * not be resolvable yet when items register; the two ints are its base and spot colours.
     */
    public static final RegistryObject<Item> FROSTBITE_SPAWN_EGG = ITEMS.register("frostbite_spawn_egg",
            () -> new ForgeSpawnEggItem(
                    IceEntities.FROSTBITE, 0x2D5F8B, 0xA6D9EE, new Item.Properties()));

    /**
     * IceBlocks.ICICLE.get() runs inside the supplier, after blocks have registered, so it must
     * stay inside the lambda and not move to a static initialiser.
     */
    public static final RegistryObject<Item> ICICLE = ITEMS.register("icicle",
            () -> new BlockItem(IceBlocks.ICICLE.get(), new Item.Properties()));

    public static final RegistryObject<Item> ICE_CRYSTAL = ITEMS.register("ice_crystal",
            () -> new BlockItem(IceBlocks.ICE_CRYSTAL.get(), new Item.Properties()));

    public static final RegistryObject<Item> ICE_BALL = ITEMS.register("ice_ball",
            () -> new IceBallItem(new Item.Properties().m_41487_(16)));
}
