/*
 * Registers five packed ice brick blocks, each with a matching BlockItem, through two
 * DeferredRegisters in the minecraft namespace, and lists the items in one creative tab. Each
 * block field goes through register, which queues the block and an item whose supplier reads that
 * block back. init must be called with the event bus before its registration events fire;
 * otherwise nothing is queued and the RegistryObject fields never resolve. The blocks share one
 * set of properties, built fresh for each block by properties().
 */
package com.dalnefen.ice.packedice;

import com.dalnefen.ice.IceSounds;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class PackedIceContent {
    /**
     * Block and item registers are kept separate so that the block entries can be resolved before
     * any BlockItem supplier calls registered.get().
     */
    private static final DeferredRegister<Block> BLOCKS =
        DeferredRegister.create(Registries.f_256747_, "minecraft");
    private static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(Registries.f_256913_, "minecraft");

    public static final RegistryObject<Block> PACKED_ICE_BRICKS = register(
        "packed_ice_bricks", () -> new Block(properties()));
    public static final RegistryObject<Block> PACKED_ICE_BRICK_SLAB = register(
        "packed_ice_brick_slab", () -> new SlabBlock(properties()));
    /**
     * The supplier calls PACKED_ICE_BRICKS.get() only when the register fires. That works because
     * the bricks field is declared, and so queued, before the stairs.
     */
    public static final RegistryObject<Block> PACKED_ICE_BRICK_STAIRS = register(
        "packed_ice_brick_stairs",
        () -> new StairBlock(PACKED_ICE_BRICKS.get().m_49966_(), properties()));
    public static final RegistryObject<Block> PACKED_ICE_BRICK_WALL = register(
        "packed_ice_brick_wall", () -> new WallBlock(properties().m_280606_()));
    public static final RegistryObject<Block> CHISELED_PACKED_ICE = register(
        "chiseled_packed_ice", () -> new Block(properties()));

    private PackedIceContent() {}

    /**
     * Returns a new builder on each call, so the wall's extra m_280606_() call affects only the
     * wall and not the other blocks.
     */
    private static BlockBehaviour.Properties properties() {
        return BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283828_)
            .m_280658_(NoteBlockInstrument.CHIME)
            .m_60911_(0.6F)
            .m_60978_(0.5F)
            .m_60918_(IceSounds.PACKED_ICE_SOUND_TYPE);
    }

    /**
     * The item shares the block's name and resolves the block lazily, so the block must already be
     * registered when the item supplier runs.
     */
    private static RegistryObject<Block> register(String name, Supplier<Block> block) {
        RegistryObject<Block> registered = BLOCKS.register(name, block);
        ITEMS.register(name, () -> new BlockItem(registered.get(), new Item.Properties()));
        return registered;
    }

    /**
     * Registers both DeferredRegisters on the given bus and then adds the creative-tab listener.
     */
    public static void init(IEventBus eventBus) {
        BLOCKS.register(eventBus);
        ITEMS.register(eventBus);
        eventBus.addListener(PackedIceContent::buildCreativeTab);
    }

    private static void buildCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // Every other tab key leaves the event untouched.
        if (!CreativeModeTabs.f_256788_.equals(event.getTabKey())) {
            return;
        }

        ItemStack anchor = new ItemStack(Items.f_42695_);
        // Each entry is placed directly before the same anchor stack, so the six items keep this
        // list order. They end up as Items.f_42363_, bricks, stairs, slab, wall, chiseled,
        // followed by the anchor.
        for (Item item : List.<Item>of(
            Items.f_42363_,
            PACKED_ICE_BRICKS.get().m_5456_(),
            PACKED_ICE_BRICK_STAIRS.get().m_5456_(),
            PACKED_ICE_BRICK_SLAB.get().m_5456_(),
            PACKED_ICE_BRICK_WALL.get().m_5456_(),
            CHISELED_PACKED_ICE.get().m_5456_()
        )) {
            event.getEntries().putBefore(anchor, new ItemStack(item), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }
}
