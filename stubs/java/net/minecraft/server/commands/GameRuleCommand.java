// Stand-in for Minecraft's GameRuleCommand, written from this mod's calls; not the real class.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.GameRules;

public class GameRuleCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        LiteralArgumentBuilder<CommandSourceStack> gamerule = Commands.m_82127_("gamerule").requires(source -> source.m_6761_(2));
        GameRules.visitGameRuleTypes((key, type) -> gamerule.then(Commands.m_82127_(key.m_46328_())
                .executes(context -> report(context.getSource(), key, "is currently set to"))
                .then(Commands.m_82129_("value", type.argument).executes(context -> {
                    context.getSource().m_81377_().m_129900_().m_46170_(key).setFromArgument(context, "value");
                    return report(context.getSource(), key, "is now set to");
                }))));
        dispatcher.register(gamerule);
    }

    private static int report(CommandSourceStack source, GameRules.Key<?> key, String verb) {
        GameRules.Value<?> value = source.m_81377_().m_129900_().m_46170_(key);
        source.m_288197_(() -> Component.m_237113_("Gamerule " + key + " " + verb + ": " + value), true);
        // Always 1, whereas Minecraft returns the rule's own command result, such as an integer
        // rule's value.
        return 1;
    }
}
