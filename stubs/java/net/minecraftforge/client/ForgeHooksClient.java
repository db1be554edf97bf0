// Stand-in for Forge's ForgeHooksClient, written from this mod's calls; not the real class.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraft.world.entity.player.Player;

public class ForgeHooksClient {
    public static void initClientHooks(Minecraft minecraft, ReloadableResourceManager resources) {}

    public static void onMovementInputUpdate(Player player, Input input) {}
}
