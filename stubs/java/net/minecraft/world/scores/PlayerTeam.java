// Stand-in for Minecraft's PlayerTeam, written from this mod's calls; not the real class.
package net.minecraft.world.scores;

public class PlayerTeam extends Team {
}
