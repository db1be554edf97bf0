/*
 * Lets decorated pots take items by right-click when the pot storage server rule is on, storing
 * them through the block entity's one-slot Container. The use handler does its work only on the
 * server, while the client just answers SUCCESS. Each successful or failed insert fires block
 * event 1 with a PotWobbleStyle ordinal, which the block entity records for the wobble. Breaking a
 * pot adds a copy of its stored stack to the drops, and with the rule on, a projectile may crack
 * and destroy the pot.
 */
package com.dalnefen.mixin;

import com.dalnefen.ModParticles;
import com.dalnefen.ModSounds;
import com.dalnefen.PotWobbleStyle;
import com.dalnefen.ServerRules;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DecoratedPotBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.DecoratedPotBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Decorated pots as storage: right-clicking one with an item puts a single item
 * into it (with a sound pitched higher the fuller the pot, a dust plume and a
 * wobble), a failed insert wobbles the other way, and breaking the pot drops
 * the stored item.
 */
@Mixin(DecoratedPotBlock.class)
public abstract class DecoratedPotBlockMixin extends Block {

	private DecoratedPotBlockMixin() {
		super(null);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		// With the rule off, the click passes on untouched.
		if (!ServerRules.decoratedPotStorage(level)) return InteractionResult.PASS;
		BlockEntity blockEntity = level.m_7702_(pos);
		if (!(blockEntity instanceof DecoratedPotBlockEntity) || !(blockEntity instanceof Container container)) {
			return InteractionResult.PASS;
		}
		// On the client, only SUCCESS is returned; the server decides the insert and sends sound,
		// particles and the wobble event.
		if (level.f_46443_) return InteractionResult.SUCCESS;

		ItemStack held = player.m_21120_(hand);
		ItemStack stored = container.m_8020_(0);
		// An insert needs a non-empty hand, and either an empty pot or a stored stack that matches
		// under ItemStack.m_150942_ and is below its max size; for example, 63 of 64 sticks take
		// one more, but 64 do not.
		boolean canInsert = !held.m_41619_()
				&& (stored.m_41619_()
						|| (ItemStack.m_150942_(held, stored) && stored.m_41613_() < stored.m_41741_()));
		if (canInsert) {
			// When player.m_7500_() holds, a one-item copy goes in and the hand keeps its stack;
			// otherwise one item is split off the held stack.
			ItemStack toInsert = player.m_7500_() ? held.m_255036_(1) : held.m_41620_(1);
			float fillFraction;
			if (stored.m_41619_()) {
				container.m_6836_(0, toInsert); // toInsert is a fresh stack, stored as is
				fillFraction = (float) toInsert.m_41613_() / toInsert.m_41741_();
			} else {
				stored.m_41769_(1); // stored is the pot's own stack, so this grows it in place
				container.m_6596_();
				fillFraction = (float) stored.m_41613_() / stored.m_41741_();
			}
			// The pitch rises with the fill fraction; for example, 1 of 64 gives about 0.71, and a
			// full 64 of 64 gives 1.2.
			level.m_5594_(null, pos, ModSounds.DECORATED_POT_INSERT.get(), SoundSource.BLOCKS, 1f, 0.7f + 0.5f * fillFraction);
			if (level instanceof ServerLevel serverLevel) {
				serverLevel.m_8767_(ModParticles.DUST_PLUME.get(),
						pos.m_123341_() + 0.5, pos.m_123342_() + 1.2, pos.m_123343_() + 0.5,
						7, 0.0, 0.0, 0.0, 0.0);
			}
			// Event id 1 must match the id the block entity checks, and the param is the style's
			// ordinal.
			level.m_7696_(pos, state.m_60734_(), 1, PotWobbleStyle.POSITIVE.ordinal());
		} else {
			level.m_5594_(null, pos, ModSounds.DECORATED_POT_INSERT_FAIL.get(), SoundSource.BLOCKS, 1f, 1f);
			level.m_7696_(pos, state.m_60734_(), 1, PotWobbleStyle.NEGATIVE.ordinal());
		}
		level.m_142346_(player, GameEvent.f_157792_, pos);
		return InteractionResult.SUCCESS;
	}

	@Inject(method = "getDrops", at = @At("RETURN"), cancellable = true)
	private void nrm$dropStoredItem(BlockState state, LootParams.Builder params, CallbackInfoReturnable<List<ItemStack>> cir) {
		// The block entity parameter may be missing or of another type, in which case the drops
		// stay as they were.
		Object blockEntity = params.m_287159_(LootContextParams.f_81462_);
		if (blockEntity instanceof DecoratedPotBlockEntity && blockEntity instanceof Container container) {
			ItemStack stored = container.m_8020_(0);
			if (stored.m_41619_()) return;
			List<ItemStack> drops = new ArrayList<>(cir.getReturnValue());
			// A copy is added so the dropped stack does not share the pot's own stack.
			drops.add(stored.m_41777_());
			cir.setReturnValue(drops);
		}
	}

	// With pot storage on, a projectile that may affect the block cracks the pot and breaks it with drops.
	@Override
	public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
		if (!ServerRules.decoratedPotStorage(level)) return;
		BlockPos pos = hit.m_82425_();
		if (!level.f_46443_ && projectile.m_142265_(level, pos)) {
			// The cracked state is set first, so the destroy call that follows breaks a cracked
			// pot and, with true, drops its items.
			level.m_7731_(pos, state.m_61124_(DecoratedPotBlockAccessor.nrm$getCracked(), true), 4);
			level.m_46953_(pos, true, projectile);
		}
	}
}
