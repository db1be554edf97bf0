// Stand-in for Minecraft's TeleportCommand, written from this mod's calls; not the real class.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTeleportEvent;

public class TeleportCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Only moves the command's own player to a position, while Minecraft's tp also takes
        // target entities, an entity as destination and a rotation.
        dispatcher.register(Commands.m_82127_("tp").requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("location", Vec3Argument.m_120841_()).executes(context -> {
                    Vec3 to = Vec3Argument.m_120844_(context, "location");
                    ServerPlayer player = context.getSource().getPlayer();
                    EntityTeleportEvent.TeleportCommand event = new EntityTeleportEvent.TeleportCommand(player, to.f_82479_, to.f_82480_, to.f_82481_);
                    if (MinecraftForge.EVENT_BUS.post(event)) return 0;
                    player.m_8999_(context.getSource().m_81372_(), event.getTargetX(), event.getTargetY(), event.getTargetZ(), player.m_146908_(), player.m_146909_());
                    context.getSource().m_288197_(() -> Component.m_237113_("Teleported to " + event.getTargetX() + ", " + event.getTargetY() + ", " + event.getTargetZ()), true);
                    return 1;
                })));
    }
}
