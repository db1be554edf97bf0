// Stand-in for Forge's NetworkHooks, written from this mod's calls; not the real class.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) { player.f_36096_ = provider.m_7208_(1, player.m_150109_(), player); }
}
