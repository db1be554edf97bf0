// Stand-in for Minecraft's ServerPlayerGameMode, written from this mod's calls; not the real class.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    private GameType gameModeForPlayer = GameType.SURVIVAL;

    public GameType m_9290_() { return gameModeForPlayer; }

    public boolean m_143473_(GameType gameType) {
        boolean changed = gameType != gameModeForPlayer;
        gameModeForPlayer = gameType;
        return changed;
    }
}
