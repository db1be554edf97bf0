// Stand-in for Minecraft's MultiPlayerGameMode, written from this mod's calls; not the real class.
package net.minecraft.client.multiplayer;

public class MultiPlayerGameMode {
    private int carriedIndex;

    private void ensureHasSentCarriedItem() {}

    public void m_105276_() {}
}
