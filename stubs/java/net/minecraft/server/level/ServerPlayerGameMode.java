// Stand-in for Minecraft's ServerPlayerGameMode, written from this mod's calls; not the real class.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    public GameType m_9290_() { return GameType.SURVIVAL; }
}
