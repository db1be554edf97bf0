// Stand-in for Minecraft's PathNavigation, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

public class PathNavigation {
    protected final Mob mob;
    protected final Level level;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean m_5624_(Entity entity, double speedModifier) { return false; }

    public Path m_6570_(Entity entity, int accuracy) { return null; }

    public Path m_26570_() { return null; }

    public boolean m_26519_(double x, double y, double z, double speedModifier) { return false; }

    public boolean m_26571_() { return true; }

    public void m_26573_() {}
}
