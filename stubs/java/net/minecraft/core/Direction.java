// Stand-in for Minecraft's Direction, written from this mod's calls; not the real class.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

public enum Direction {
    DOWN(new Vec3i(0, -1, 0), Direction.Axis.Y, Direction.AxisDirection.NEGATIVE),
    UP(new Vec3i(0, 1, 0), Direction.Axis.Y, Direction.AxisDirection.POSITIVE),
    NORTH(new Vec3i(0, 0, -1), Direction.Axis.Z, Direction.AxisDirection.NEGATIVE),
    SOUTH(new Vec3i(0, 0, 1), Direction.Axis.Z, Direction.AxisDirection.POSITIVE),
    WEST(new Vec3i(-1, 0, 0), Direction.Axis.X, Direction.AxisDirection.NEGATIVE),
    EAST(new Vec3i(1, 0, 0), Direction.Axis.X, Direction.AxisDirection.POSITIVE);

    private final Vec3i normal;
    private final Direction.Axis axis;
    private final Direction.AxisDirection axisDirection;

    Direction(Vec3i normal, Direction.Axis axis, Direction.AxisDirection axisDirection) {
        this.normal = normal;
        this.axis = axis;
        this.axisDirection = axisDirection;
    }

    public Direction m_122424_() { return values()[ordinal() ^ 1]; }
    public Direction.Axis m_122434_() { return axis; }
    public Vec3i m_122436_() { return normal; }

    public static Direction m_122366_(double x, double y, double z) {
        Direction best = NORTH;
        double bestDot = 0.0;
        for (Direction d : values()) {
            double dot = x * d.normal.x + y * d.normal.y + z * d.normal.z;
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    public static Direction m_122390_(Direction.AxisDirection axisDirection, Direction.Axis axis) {
        for (Direction d : values()) {
            if (d.axis == axis && d.axisDirection == axisDirection) return d;
        }
        throw new IllegalArgumentException(axisDirection + " " + axis);
    }

    public enum Axis { X, Y, Z }

    public enum AxisDirection { POSITIVE, NEGATIVE }

    /**
     * Only HORIZONTAL exists here, while Minecraft's Plane also has VERTICAL, holding UP and DOWN.
     */
    public enum Plane implements Iterable<Direction> {
        HORIZONTAL;

        @Override
        public Iterator<Direction> iterator() { return List.of(NORTH, EAST, SOUTH, WEST).iterator(); }
    }
}
