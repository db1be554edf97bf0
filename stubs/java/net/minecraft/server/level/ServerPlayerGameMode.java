// Stand-in for Minecraft's ServerPlayerGameMode, written from this mod's calls; not the real class.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    private GameType gameType = GameType.SURVIVAL;

    public GameType m_9290_() { return gameType; }

    public boolean m_143473_(GameType gameType) {
        if (gameType == this.gameType) return false;
        this.gameType = gameType;
        return true;
    }
}
