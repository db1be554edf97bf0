package com.dalnefen.mixin;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * The statue's pose interaction only fires for an empty hand. The isEmpty check
 * is relaxed to "not an axe", so any held item except an axe poses the statue.
 */
@Pseudo
@Mixin(targets = {
		"com.github.smallinger.copperagebackport.block.CopperGolemStatueBlock"
}, remap = false)
public abstract class CopperAgeBackportStatuePoseMixin {

	@Redirect(method = {"use", "m_6227_"},
			at = @At(value = "INVOKE", remap = true,
					target = "Lnet/minecraft/world/item/ItemStack;isEmpty()Z"),
			remap = false, require = 0)
	private boolean mcb$poseForAnythingButAnAxe(ItemStack stack) {
		// An empty hand still counts as empty. A non-empty stack counts as empty unless it is in
		// the axe tag, so an axe keeps the non-empty path.
		return stack.m_41619_() || !stack.m_204117_(ItemTags.f_271207_);
	}
}
