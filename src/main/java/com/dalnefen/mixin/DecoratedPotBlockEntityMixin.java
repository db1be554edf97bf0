/*
 * Turns a decorated pot block entity into a one-slot container and records its latest wobble. The
 * block-event handler stores the level time and style when event 1 arrives, and the PotWobbleData
 * getters hand them out. A loot table read from the save tag stays pending, with its seed, until
 * something touches the contents: every content access first rolls it into slot 0. Saving writes
 * the pending table instead of the item, and loading prefers a LootTable key over an item key.
 */
package com.dalnefen.mixin;

import com.dalnefen.PotWobbleData;
import com.dalnefen.PotWobbleStyle;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.DecoratedPotBlockEntity;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The stored item and the wobble state of a pot. A wobble arrives as a block event
 * (id 1, param = the PotWobbleStyle ordinal); its start tick and style are kept here
 * for {@link PotWobbleData}. The stored item, or a pending loot table, is kept in
 * the save tag.
 */
@Mixin(DecoratedPotBlockEntity.class)
public abstract class DecoratedPotBlockEntityMixin extends BlockEntity implements Container, PotWobbleData {

	private static final int NRM$EVENT_POT_WOBBLES = 1;

	private ItemStack nrm$item = ItemStack.f_41583_;
	private long nrm$wobbleStartedAtTick;
	/**
	 * Stays null until the first valid wobble event arrives.
	 */
	private PotWobbleStyle nrm$lastWobbleStyle;

	// Loot table not yet rolled; it is unpacked into the pot on first access of its contents.
	@Nullable private ResourceLocation nrm$lootTable;
	private long nrm$lootTableSeed;

	private DecoratedPotBlockEntityMixin() {
		super(null, null, null);
	}

	@Override
	public boolean m_7531_(int id, int param) {
		// Any other id, or a param outside 0 to values().length - 1, falls through to the default
		// handling; returning true marks the event as handled.
		if (id == NRM$EVENT_POT_WOBBLES && this.f_58857_ != null
				&& param >= 0 && param < PotWobbleStyle.values().length) {
			this.nrm$wobbleStartedAtTick = this.f_58857_.m_46467_();
			this.nrm$lastWobbleStyle = PotWobbleStyle.values()[param];
			return true;
		}
		return super.m_7531_(id, param);
	}

	@Override
	public long nrm$getWobbleStartedAtTick() {
		return this.nrm$wobbleStartedAtTick;
	}

	@Override
	public PotWobbleStyle nrm$getLastWobbleStyle() {
		return this.nrm$lastWobbleStyle;
	}

	@Inject(method = "saveAdditional", at = @At("TAIL"))
	private void nrm$saveItem(CompoundTag tag, CallbackInfo ci) {
		// While a loot table is pending, the item is not written at all; an empty item writes no
		// key.
		if (!this.nrm$trySaveLootTable(tag) && !this.nrm$item.m_41619_()) {
			tag.m_128365_("item", this.nrm$item.m_41739_(new CompoundTag()));
		}
	}

	@Inject(method = "load", at = @At("TAIL"))
	private void nrm$loadItem(CompoundTag tag, CallbackInfo ci) {
		if (!this.nrm$tryLoadLootTable(tag)) {
			// A tag without an item key empties the slot rather than keeping the previous item.
			this.nrm$item = tag.m_128441_("item") ? ItemStack.m_41712_(tag.m_128469_("item")) : ItemStack.f_41583_;
		}
	}

	private boolean nrm$tryLoadLootTable(CompoundTag tag) {
		// Type 8 is the NBT string tag id, so a LootTable key of any other type is ignored.
		if (tag.m_128425_("LootTable", 8)) {
			this.nrm$lootTable = new ResourceLocation(tag.m_128461_("LootTable"));
			this.nrm$lootTableSeed = tag.m_128454_("LootTableSeed");
			return true;
		}
		return false;
	}

	private boolean nrm$trySaveLootTable(CompoundTag tag) {
		if (this.nrm$lootTable == null) return false;
		tag.m_128359_("LootTable", this.nrm$lootTable.toString());
		// A zero seed can be skipped because a missing LootTableSeed key reads back as 0 on load.
		if (this.nrm$lootTableSeed != 0L) {
			tag.m_128356_("LootTableSeed", this.nrm$lootTableSeed);
		}
		return true;
	}

	private void nrm$unpackLootTable(@Nullable Player player) {
		// With no pending table, no level, or no server from the level, nothing is rolled and the
		// slot keeps what it has.
		if (this.nrm$lootTable == null || this.f_58857_ == null || this.f_58857_.m_7654_() == null) {
			return;
		}
		LootTable table = this.f_58857_.m_7654_().m_278653_().m_278676_(this.nrm$lootTable);
		if (player instanceof ServerPlayer serverPlayer) {
			CriteriaTriggers.f_10563_.m_54597_(serverPlayer, this.nrm$lootTable);
		}
		// The table must be cleared before filling: filling goes through this container's slot
		// setter, which calls this method again and would roll the same table once more.
		this.nrm$lootTable = null;
		// Loot is rolled from the centre of the block, and a player also contributes luck and the
		// entity parameter.
		LootParams.Builder paramsBuilder = new LootParams.Builder((ServerLevel) this.f_58857_)
				.m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.m_58899_()));
		if (player != null) {
			paramsBuilder
					.m_287239_(player.m_36336_())
					.m_287286_(LootContextParams.f_81455_, player);
		}
		table.m_287188_(this, paramsBuilder.m_287235_(LootContextParamSets.f_81411_), this.nrm$lootTableSeed);
	}

	@Override
	public int m_6643_() {
		// Only slot 0 exists; reads of other slots give an empty stack and writes to them are
		// ignored.
		return 1;
	}

	@Override
	public boolean m_7983_() {
		// Even a plain emptiness check rolls a pending loot table first, so a fresh loot pot
		// reports its real contents.
		this.nrm$unpackLootTable(null);
		return this.nrm$item.m_41619_();
	}

	@Override
	public ItemStack m_8020_(int slot) {
		this.nrm$unpackLootTable(null);
		return slot == 0 ? this.nrm$item : ItemStack.f_41583_;
	}

	@Override
	public ItemStack m_7407_(int slot, int amount) {
		this.nrm$unpackLootTable(null);
		if (slot == 0 && !this.nrm$item.m_41619_() && amount > 0) {
			ItemStack result = this.nrm$item.m_41620_(amount); // splits the real stack; whatever remains stays in the pot
			this.m_6596_();
			return result;
		}
		return ItemStack.f_41583_;
	}

	@Override
	public ItemStack m_8016_(int slot) {
		this.nrm$unpackLootTable(null);
		if (slot != 0) return ItemStack.f_41583_;
		// Hands over the stored stack itself and leaves the slot empty.
		ItemStack before = this.nrm$item;
		this.nrm$item = ItemStack.f_41583_;
		return before;
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		this.nrm$unpackLootTable(null);
		if (slot != 0) return;
		// An oversized stack is cut down in place to the container limit; for example, 80 items
		// against a limit of 64 keep 64.
		if (stack.m_41613_() > this.m_6893_()) {
			stack.m_41764_(this.m_6893_());
		}
		this.nrm$item = stack;
		this.m_6596_();
	}

	@Override
	public void m_6211_() {
		// Clearing also drops a pending loot table, so it is never rolled afterwards.
		this.nrm$lootTable = null;
		this.nrm$item = ItemStack.f_41583_;
		this.m_6596_();
	}

	@Override
	public boolean m_6542_(Player player) {
		// Usable only while this entity is still the one at its position and the player is within
		// 64 squared distance (8 blocks) of the block centre.
		return this.f_58857_ != null
				&& this.f_58857_.m_7702_(this.f_58858_) == (Object) this
				&& player.m_20275_(this.f_58858_.m_123341_() + 0.5, this.f_58858_.m_123342_() + 0.5, this.f_58858_.m_123343_() + 0.5) <= 64.0;
	}
}
