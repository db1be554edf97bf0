package com.dalnefen.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Copper Age Backport's copper blocks check the held stack against the axe tag
 * in their use handler. With this redirect that check only counts while the
 * player is sneaking, so a plain click always runs the block's own interaction;
 * sneak-click to use the axe on the block.
 */
@Pseudo
@Mixin(targets = {
		"com.github.smallinger.copperagebackport.block.CopperDoorBlock",
		"com.github.smallinger.copperagebackport.block.WeatheringCopperDoorBlock",
		"com.github.smallinger.copperagebackport.block.WaxedCopperTrapDoorBlock",
		"com.github.smallinger.copperagebackport.block.WeatheringCopperTrapDoorBlock",
		"com.github.smallinger.copperagebackport.block.CopperButtonBlock",
		"com.github.smallinger.copperagebackport.block.WaxedCopperButtonBlock",
		"com.github.smallinger.copperagebackport.block.CopperChestBlock",
		"com.github.smallinger.copperagebackport.block.WeatheringCopperChestBlock"
}, remap = false)
public abstract class CopperAgeBackportInteractionFirstMixin {

	// Both method names are listed so one matches in either runtime. The inner remap = true maps
	// the ItemStack target, while the outer remap = false keeps the Copper Age names. require = 0
	// tolerates classes without the call.
	@Redirect(method = {"use", "m_6227_"},
			at = @At(value = "INVOKE", remap = true,
					target = "Lnet/minecraft/world/item/ItemStack;is(Lnet/minecraft/tags/TagKey;)Z"),
			remap = false, require = 0)
	private boolean mcb$interactionBeforeAxe(ItemStack stack, TagKey<Item> tag, BlockState state, Level level,
			BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		// Only the axe tag test is suppressed, and only for a non-sneaking player. Every other
		// tag, and a null player, falls through to the real check.
		if (ItemTags.f_271207_.equals(tag) && player != null && !player.m_36341_()) {
			return false;
		}
		return stack.m_204117_(tag);
	}
}
