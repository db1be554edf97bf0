// Stand-in for Minecraft's Objective, written from this mod's calls; not the real class.
package net.minecraft.world.scores;

public class Objective {
}
