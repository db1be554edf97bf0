// Stand-in for Minecraft's GoalUtils, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.PathfinderMob;

public class GoalUtils {
    public static boolean m_148442_(PathfinderMob mob, int range) { return false; }
}
