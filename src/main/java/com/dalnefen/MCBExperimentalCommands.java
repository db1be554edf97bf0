package com.dalnefen;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Experimental commands for this mod, registered under {@code /mcb experimental}
 * and restricted to permission level 2.
 * <p>
 * {@code spearPackSafety} alone reports the current Spear pack safety setting, the
 * {@code spearPackSafety} game rule that the spear charge reads;
 * {@code spearPackSafety <enabled>} changes it for the world.
 */
@Mod.EventBusSubscriber(modid = "dalnefen")
public final class MCBExperimentalCommands {
    private MCBExperimentalCommands() {}

    @SubscribeEvent
    public static void register(final RegisterCommandsEvent event) {
        // The permission check sits on the root node, so it gates both the read-only report and
        // the setter beneath it.
        event.getDispatcher().register(Commands.m_82127_("mcb")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("experimental")
                        .then(Commands.m_82127_("spearPackSafety")
                                // Bare = read-only report.
                                .executes(ctx -> showPackSafety(ctx.getSource()))
                                // The only mutating form takes an explicit boolean.
                                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                        .executes(ctx -> setPackSafety(
                                                ctx.getSource(),
                                                BoolArgumentType.getBool(ctx, "enabled")))))));
    }

    /**
     * Every reply carries the same prefix so mod output stands out in chat.
     */
    private static void say(final CommandSourceStack source, final String message) {
        source.m_288197_(() -> Component.m_237113_("[MCB] " + message), false);
    }

    /**
     * Brigadier treats the returned 1 as one successful execution.
     */
    private static int showPackSafety(final CommandSourceStack source) {
        say(source, "Spear pack safety (Experimental): "
                + source.m_81377_().m_129900_().m_46207_(MCBGameRules.SPEAR_PACK_SAFETY));
        return 1;
    }

    private static int setPackSafety(final CommandSourceStack source, final boolean enabled) {
        source.m_81377_().m_129900_().m_46170_(MCBGameRules.SPEAR_PACK_SAFETY).m_46246_(enabled, source.m_81377_());
        // The message reads the value back from the game rule rather than echoing the argument, and
        // returns the same success result of 1.
        return showPackSafety(source);
    }
}
