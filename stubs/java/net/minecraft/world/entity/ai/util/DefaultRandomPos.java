// Stand-in for Minecraft's DefaultRandomPos, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.util;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    public static Vec3 m_148403_(PathfinderMob mob, int horizontalRange, int verticalRange) {
        RandomSource random = mob.m_217043_();
        return mob.m_20182_().m_82520_(random.m_188503_(2 * horizontalRange + 1) - horizontalRange, random.m_188503_(2 * verticalRange + 1) - verticalRange, random.m_188503_(2 * horizontalRange + 1) - horizontalRange);
    }

    /**
     * Always null here; Minecraft searches for a position away from avoid.
     */
    public static Vec3 m_148407_(PathfinderMob mob, int horizontalRange, int verticalRange, Vec3 avoid) { return null; }
}
