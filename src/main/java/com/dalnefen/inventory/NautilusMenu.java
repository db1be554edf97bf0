/*
 * Menu for editing the two equipment slots of a NautilusLike entity next to the player's
 * inventory. A two-slot SimpleContainer mirrors the entity: the constructor fills it from the
 * entity first and only then adds a listener, so later slot edits are written back to the entity,
 * on the server only. Menu indices 0 and 1 are the entity slots, 2..28 the main inventory and
 * 29..37 the hotbar, and the shift-click code in m_7648_ depends on that order. openFor is the
 * server-side entry point and sends extra data with the open request.
 */
package com.dalnefen.inventory;

import com.dalnefen.ModMenuTypes;
import com.dalnefen.entity.NautilusLike;
import com.dalnefen.item.NautilusArmorItem;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkHooks;

public class NautilusMenu extends AbstractContainerMenu {
    private static final int SADDLE_SLOT = 0;
    private static final int ARMOR_SLOT = 1;
    /**
     * Size of the entity container, and also the first menu index that belongs to the player's
     * inventory.
     */
    private static final int NAUTILUS_CONTAINER_SIZE = 2;
    private final SimpleContainer nautilusContainer;
    private final LivingEntity entity;
    private final NautilusLike nautilusLike;

    public NautilusMenu(int windowId, Inventory playerInventory, LivingEntity entity) {
        super(ModMenuTypes.NAUTILUS_MENU.get(), windowId);
        nautilusContainer = new SimpleContainer(NAUTILUS_CONTAINER_SIZE);
        this.entity = entity;
        // This cast throws ClassCastException if the entity is not NautilusLike. openFor checks
        // for that, but any other caller must check too.
        this.nautilusLike = (NautilusLike) entity;
        // Slot contents are set before the listener is added below, so this initial fill
        // never writes back to the entity.
        nautilusContainer.m_6836_(SADDLE_SLOT, nautilusLike.m_6254_() ? new ItemStack(Items.f_42450_) : ItemStack.f_41583_);
        nautilusContainer.m_6836_(ARMOR_SLOT, nautilusLike.getBodyArmorItem().m_41777_());
        // Registered last, so from here on every change to either slot runs
        // onNautilusContainerChanged.
        nautilusContainer.m_19164_(this::onNautilusContainerChanged);

        // Menu index 0. It accepts only an Items.f_42450_ stack, and only while this slot's
        // m_6657_ is false and nautilusLike.m_6741_() is true. The m_8010_ override returns false
        // for every player.
        this.m_38897_(new Slot(nautilusContainer, SADDLE_SLOT, 8, 18) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_150930_(Items.f_42450_) && !this.m_6657_() && nautilusLike.m_6741_();
            }

            @Override
            public boolean m_6659_() {
                return nautilusLike.m_6741_();
            }

            @Override
            public boolean m_8010_(Player player) {
                return false;
            }
        });
        // Menu index 1. It accepts only NautilusArmorItem stacks, and is gated by the same m_6741_
        // check as slot 0.
        this.m_38897_(new Slot(nautilusContainer, ARMOR_SLOT, 8, 36) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_41720_() instanceof NautilusArmorItem && nautilusLike.m_6741_();
            }

            @Override
            public boolean m_6659_() {
                return nautilusLike.m_6741_();
            }

            // Set to 1 for this slot only; slot 0 keeps the inherited value.
            @Override
            public int m_6641_() {
                return 1;
            }
        });

        // Container indices 9..35 become menu slots 2..28, laid out as 3 rows of 9 with an
        // 18-pixel pitch. For example, row 1, col 2 is container index 2+9+9 = 20, at x = 8+36 =
        // 44 and y = 84+18 = 102.
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        // Container indices 0..8 become menu slots 29..37, drawn in one row at y=142.
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    /**
     * Returns at once on the client, so only the server changes the entity. For slot 0, a
     * non-empty stack calls m_5853_ only while m_6254_ is false; emptying the slot does nothing
     * here. For slot 1, the stack is compared with the entity's armor and set on the entity only
     * when they differ, so unchanged contents are not written again.
     */
    private void onNautilusContainerChanged(Container container) {
        if (entity.m_9236_().m_5776_()) return;

        ItemStack saddleSlotStack = container.m_8020_(SADDLE_SLOT);
        if (!saddleSlotStack.m_41619_() && !nautilusLike.m_6254_()) {
            nautilusLike.m_5853_(SoundSource.NEUTRAL);
        }
        ItemStack armorSlotStack = container.m_8020_(ARMOR_SLOT);
        if (!ItemStack.m_41728_(armorSlotStack, nautilusLike.getBodyArmorItem())) {
            nautilusLike.setBodyArmorItem(armorSlotStack.m_41777_());
        }
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public NautilusLike getNautilusLike() {
        return nautilusLike;
    }

    public boolean isArmorSlotEmpty() {
        // Reads menu slot ARMOR_SLOT, which is the entity container's slot 1 because it was added
        // second; it does not ask the entity.
        return !this.m_38853_(ARMOR_SLOT).m_6657_();
    }

    @Override
    public boolean m_6875_(Player player) {
        return entity.m_6084_() && player.m_20280_(entity) < 64.0;
    }

    @Override
    public ItemStack m_7648_(Player player, int quickMovedSlotIndex) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = f_38839_.get(quickMovedSlotIndex);

        // A non-empty slot 0 is never moved by shift-click; empty is returned at once.
        if (slot != null && slot.m_6657_() && quickMovedSlotIndex == SADDLE_SLOT) {
            return ItemStack.f_41583_;
        }

        if (slot != null && slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            result = slotStack.m_41777_();

            // Slot 0 was already handled above, so this branch only sees slot 1.
            if (quickMovedSlotIndex < NAUTILUS_CONTAINER_SIZE) {
                if (!this.m_38903_(slotStack, NAUTILUS_CONTAINER_SIZE, f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (this.m_38853_(ARMOR_SLOT).m_5857_(slotStack) && !this.m_38853_(ARMOR_SLOT).m_6657_()) {
                if (!this.m_38903_(slotStack, ARMOR_SLOT, NAUTILUS_CONTAINER_SIZE, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38853_(SADDLE_SLOT).m_5857_(slotStack)) {
                // Shift between main inventory and hotbar
                int mainStart = NAUTILUS_CONTAINER_SIZE;
                // With the two-slot container, mainEnd is 29 and hotbarEnd is 38. For example,
                // index 30 is in the hotbar and is moved into 2..29.
                int mainEnd = mainStart + 27;
                int hotbarEnd = mainEnd + 9;
                if (quickMovedSlotIndex >= mainEnd && quickMovedSlotIndex < hotbarEnd) {
                    if (!this.m_38903_(slotStack, mainStart, mainEnd, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (quickMovedSlotIndex >= mainStart && quickMovedSlotIndex < mainEnd) {
                    if (!this.m_38903_(slotStack, mainEnd, hotbarEnd, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (!this.m_38903_(slotStack, mainStart, mainEnd, false)) {
                    return ItemStack.f_41583_;
                }
                // Returns empty even after a successful move, so the slot handling after this
                // if-chain is skipped for these swaps.
                return ItemStack.f_41583_;
            } else if (!this.m_38903_(slotStack, SADDLE_SLOT, SADDLE_SLOT + 1, false)) {
                return ItemStack.f_41583_;
            }

            // Once the move is done, an emptied source slot is set to the empty stack; otherwise
            // the slot's m_6654_ is called.
            if (slotStack.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }

        return result;
    }

    @Override
    public void m_6877_(Player player) {
        // The superclass close runs first, then the entity container's m_5785_ with the same
        // player.
        super.m_6877_(player);
        nautilusContainer.m_5785_(player);
    }

    /**
     * Does nothing on the client, for entities that are not NautilusLike, or for players that are
     * not ServerPlayer. The provider builds the server-side menu with entity.m_5446_() as its
     * title, and the buffer lambda writes entity.m_19879_() as extra open data.
     */
    public static void openFor(LivingEntity entity, Player player) {
        if (!(entity instanceof NautilusLike) || entity.m_9236_().m_5776_()) return;
        if (player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer,
                    new SimpleMenuProvider((id, inventory, p) -> new NautilusMenu(id, inventory, entity), entity.m_5446_()),
                    buffer -> buffer.m_130130_(entity.m_19879_()));
        }
    }
}
