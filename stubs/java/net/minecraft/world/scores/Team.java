// Stand-in for Minecraft's Team, written from this mod's calls; not the real class.
package net.minecraft.world.scores;

public abstract class Team {
}
