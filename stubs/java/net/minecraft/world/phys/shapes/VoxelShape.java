// Stand-in for Minecraft's VoxelShape, written from this mod's calls; not the real class.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class VoxelShape {
    private final List<AABB> boxes;

    public VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

    public boolean m_83281_() { return boxes.isEmpty(); }

    public VoxelShape m_83216_(double x, double y, double z) {
        Vec3 offset = new Vec3(x, y, z);
        return new VoxelShape(boxes.stream().map(box -> box.m_82383_(offset)).toList());
    }

    public List<AABB> m_83299_() { return boxes; }
}
