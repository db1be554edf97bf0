/*
 * Forge event handlers that decide how blocks from copperagebackport react to tools and right
 * clicks, doing nothing when that mod is not loaded. A tool modification takes its result from
 * CopperAgeBackportCopperOps only if no earlier handler changed the state. Right clicks run at
 * lowest priority and only while use-block is still DEFAULT. The block's Kind, the sneak state,
 * the offhand check and whether the interaction hooks landed then decide whether block use is
 * allowed, denied or left alone.
 */
package com.dalnefen;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CopperAgeBackportAxeBridge {

    private CopperAgeBackportAxeBridge() {}

    @SubscribeEvent
    public static void onToolModification(BlockEvent.BlockToolModificationEvent event) {
        if (!CopperAgeBackportCompat.LOADED) {
            return;
        }
        BlockState state = event.getState();
        // Reference comparison: a final state that differs from the original means another handler
        // already chose a result, and that result is kept.
        if (event.getFinalState() != state) {
            return;
        }
        BlockState result = CopperAgeBackportCopperOps.toolResult(state, event.getToolAction(),
                event.getHeldItemStack());
        // A null result means there is no conversion, and the event is left unchanged.
        if (result != null) {
            event.setFinalState(result);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // A handler that already set ALLOW or DENY wins.
        if (!CopperAgeBackportCompat.LOADED || event.getUseBlock() != Event.Result.DEFAULT) {
            return;
        }
        BlockState state = event.getLevel().m_8055_(event.getPos());
        ItemStack stack = event.getItemStack();
        CopperAgeBackportCopperOps.Kind kind = CopperAgeBackportCopperOps.kind(state);
        // Interactive blocks count as such only if every interaction hook landed; otherwise they
        // fall through to the axe and item checks below.
        boolean interactive = kind == CopperAgeBackportCopperOps.Kind.INTERACTIVE
                && CompatMixinPlugin.copperInteractionHookApplied();
        boolean sneaking = event.getEntity().m_36341_();
        if (interactive || kind == CopperAgeBackportCopperOps.Kind.STATUE) {

            // Sneaking on these kinds always ends handling here, and use is allowed only when
            // cabConvertsOnSneak agrees.
            if (sneaking) {
                if (CopperAgeBackportCopperOps.cabConvertsOnSneak(state, stack)) {
                    event.setUseBlock(Event.Result.ALLOW);
                }
                return;
            }

            // A plain click on a hooked interactive block is left to the block, while statues go
            // on to the checks below.
            if (interactive) {
                return;
            }
        }
        // Returns even when no conversion is possible, so itemPathOwns is never consulted in this
        // case.
        if (OffhandUseIntent.axeYieldsToOffhand(event.getEntity(), event.getHand(), stack)) {
            if (CopperAgeBackportCopperOps.cabAxeConversionPossible(state, stack)) {
                event.setUseBlock(Event.Result.DENY);
            }
            return;
        }
        if (CopperAgeBackportCopperOps.itemPathOwns(state, stack)) {
            event.setUseBlock(Event.Result.DENY);
        }
    }
}
