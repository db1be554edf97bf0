// Stand-in for Minecraft's Goal, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Goal.Flag> flags = EnumSet.noneOf(Goal.Flag.class);

    /**
     * Returns false here; in Minecraft this method is abstract, so each goal must define it.
     */
    public boolean m_8036_() { return false; }

    public boolean m_8045_() { return m_8036_(); }

    public boolean m_6767_() { return true; }

    public void m_8056_() {}

    public void m_8041_() {}

    public void m_8037_() {}

    public boolean m_183429_() { return false; }

    public void m_7021_(EnumSet<Goal.Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    public EnumSet<Goal.Flag> m_7684_() { return flags; }

    public enum Flag {
        MOVE,
        LOOK,
        JUMP
    }
}
