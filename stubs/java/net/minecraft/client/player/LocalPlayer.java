// Stand-in for Minecraft's LocalPlayer, written from this mod's calls; not the real class.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraftforge.client.ForgeHooksClient;

public class LocalPlayer extends AbstractClientPlayer {
    public Input f_108618_ = new Input();
    private int f_108583_;

    public LocalPlayer(ClientLevel level) { super(level); }

    @Override
    public void m_8107_() {
        // Unlike Minecraft's, the input is never read from the keys first.
        ForgeHooksClient.onMovementInputUpdate(this, f_108618_);
        if (m_6117_() && !m_20159_()) {
            f_108618_.f_108566_ *= 0.2F;
            f_108618_.f_108567_ *= 0.2F;
        }
        if (f_108583_ > 0) {
            f_108583_--;
        }
        super.m_8107_();
    }
}
