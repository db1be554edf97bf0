// Stand-in for Forge's NetworkHooks, written from this mod's calls; not the real class.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        int id = player.f_8940_ = player.f_8940_ % 100 + 1;
        FriendlyByteBuf data = new FriendlyByteBuf();
        extraData.accept(data);
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        Component title = provider.m_5446_();
        // Opens the screen on the client in this process through its task queue, where Forge sends
        // an open-screen packet to the player's client.
        Minecraft.m_91087_().tell(() -> openOnClient(menu.m_6772_(), id, title, data));
        player.f_36096_ = menu;
    }

    private static <T extends AbstractContainerMenu> void openOnClient(MenuType<T> type, int id, Component title, FriendlyByteBuf data) {
        Minecraft minecraft = Minecraft.m_91087_();
        MenuScreens.getScreenFactory(type, minecraft, id, title).ifPresent(factory -> {
            T menu = type.create(id, minecraft.f_91074_.m_150109_(), data);
            minecraft.f_91074_.f_36096_ = menu;
            minecraft.m_91152_(factory.create(menu, minecraft.f_91074_.m_150109_(), title));
        });
    }
}
