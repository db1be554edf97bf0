// Stand-in for Minecraft's LocalPlayer, written from this mod's calls; not the real class.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

public class LocalPlayer extends AbstractClientPlayer {
    public Input f_108618_ = new Input();

    public LocalPlayer(ClientLevel level) { super(level); }
}
