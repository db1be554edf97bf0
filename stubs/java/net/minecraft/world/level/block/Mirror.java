// Stand-in for Minecraft's Mirror, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE;

    public Rotation m_54846_(Direction direction) { return Rotation.NONE; }
}
