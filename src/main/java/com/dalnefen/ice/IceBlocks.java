/*
 * Registers two blocks, the icicle and the ice crystal, under IceContent.NS through one deferred
 * register, each built lazily by the create factory of its own block class.
 */
package com.dalnefen.ice;

import com.dalnefen.ice.icecrystal.IceCrystalBlock;
import com.dalnefen.ice.icicle.IcicleBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class IceBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, IceContent.NS);

    public static final RegistryObject<Block> ICICLE = BLOCKS.register("icicle", IcicleBlock::create);

    public static final RegistryObject<Block> ICE_CRYSTAL = BLOCKS.register("ice_crystal", IceCrystalBlock::create);
}
