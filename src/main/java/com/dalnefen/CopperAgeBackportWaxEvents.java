/*
 * Listens for right-clicks on blocks and, for Copper Age Backport copper blocks outside the
 * chiseled item path, works out whether this particular click is the one that applies or removes
 * wax, firing the criterion only then. Axe clicks count only when axeAction reports WAX_OFF.
 * Whether a sneaking or a plain click does the removal depends on the block's Kind and on whether
 * the copper interaction hook was applied. Clicks with Items.f_42784_ count only when not
 * sneaking, the block has a wax-on result and it carries the unwaxed tag.
 */
package com.dalnefen;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Fires the vanilla item-used-on-block criterion for wax and wax-off conversions of Copper Age Backport's
 * copper blocks.
 */
@Mod.EventBusSubscriber(modid = MCB.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CopperAgeBackportWaxEvents {

    private CopperAgeBackportWaxEvents() {}

    /**
     * True only when the block entity at pos is a ChestBlockEntity and ChestBlockEntity.m_59086_
     * returns more than zero for that position; clicks on such a chest fire nothing.
     */
    private static boolean chestInUse(Level level, BlockPos pos) {
        return level.m_7702_(pos) instanceof ChestBlockEntity && ChestBlockEntity.m_59086_(level, pos) > 0;
    }

    @SubscribeEvent
    public static void onCopperAgeBackportWaxInteraction(PlayerInteractEvent.RightClickBlock event) {
        if (!CopperAgeBackportCompat.LOADED) return;

        Level level = event.getLevel();
        // Returns when level.f_46443_ is set, and for off-hand events, so each click is handled
        // once.
        if (level.f_46443_ || event.getHand() != InteractionHand.MAIN_HAND) return;
        // The pattern binding supplies the ServerPlayer that the trigger needs.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        ItemStack stack = event.getItemStack();
        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);

        // Chiseled copper goes through the item path instead.
        CopperAgeBackportCopperOps.Kind kind = CopperAgeBackportCopperOps.kind(state);
        if (kind == CopperAgeBackportCopperOps.Kind.NOT_CAB
                || kind == CopperAgeBackportCopperOps.Kind.ITEM_PATH) return;

        // Returns when axeYieldsToOffhand holds and the axe would convert here; for STATUE that
        // means only WAX_OFF or SCRAPE, and for INTERACTIVE it never applies.
        if (OffhandUseIntent.axeYieldsToOffhand(event.getEntity(), event.getHand(), stack)
                && CopperAgeBackportCopperOps.shieldStopsAxe(state)) return;
        if (chestInUse(level, pos)) return;

        boolean sneaking = player.m_36341_();
        boolean interactiveHook = CompatMixinPlugin.copperInteractionHookApplied();
        if (CopperAgeBackportCopperOps.isAxe(stack)) {
            // Scrapes and statue revivals fire nothing; since axeAction checks wax-off first, a
            // block with both a wax-off and a scrape result counts as WAX_OFF.
            if (CopperAgeBackportCopperOps.axeAction(state) != CopperAgeBackportCopperOps.AxeAction.WAX_OFF) return;
            // Whether this click is the one that actually removes the wax.
            boolean waxOffHappensHere = switch (kind) {
                // With the hook applied, only a sneaking click counts on INTERACTIVE blocks,
                // otherwise only a plain one; STATUE always counts, CAB_USE only without sneaking.
                // NOT_CAB and ITEM_PATH have already returned.
                case INTERACTIVE -> interactiveHook ? sneaking : !sneaking;
                case STATUE -> true;
                case CAB_USE -> !sneaking;
                default -> false;
            };
            if (waxOffHappensHere) {
                CriteriaTriggers.f_10562_.m_285767_(player, pos, stack);
            }
        } else if (stack.m_150930_(Items.f_42784_) && CopperAgeBackportCopperOps.cabWaxOnResult(state) != null
                && state.m_204336_(CopperAgeBackportCopperOps.UNWAXED_TAG)) {
            if (!sneaking) {
                CriteriaTriggers.f_10562_.m_285767_(player, pos, stack);
            }
        }
    }
}
