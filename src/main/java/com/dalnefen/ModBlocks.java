/*
 * Registers one block, minecraft:heavy_core, as a HeavyCoreBlock built from a chain of block
 * property calls.
 */
package com.dalnefen;

import com.dalnefen.block.HeavyCoreBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "minecraft");
	/**
	 * The supplier builds the property chain only when the block registry fills, so
	 * HEAVY_CORE.get() fails before then. The 10f and 1200f values pass straight to their property
	 * calls.
	 */
	public static final RegistryObject<Block> HEAVY_CORE = BLOCKS.register("heavy_core", () -> new HeavyCoreBlock(
			BlockBehaviour.Properties.m_284310_()
					.m_284180_(MapColor.f_283906_)
					.m_60918_(SoundType.f_56725_)
					.m_60978_(10f)
					.m_278166_(PushReaction.NORMAL)
					.m_155956_(1200f)));
}
