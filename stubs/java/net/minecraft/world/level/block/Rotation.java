// Stand-in for Minecraft's Rotation, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE;

    public Direction m_55954_(Direction direction) { return direction; }
}
