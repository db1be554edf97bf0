// Stand-in for Minecraft's Shapes, written from this mod's calls; not the real class.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.ToDoubleFunction;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    private Shapes() {}

    public static VoxelShape m_83144_() { return BLOCK; }

    public static VoxelShape m_83110_(VoxelShape first, VoxelShape second) { return m_83124_(first, second); }

    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) {
        // Boxes are only concatenated here, so overlapping or duplicate boxes stay in the list;
        // Minecraft merges the union into one voxel shape.
        List<AABB> boxes = new ArrayList<>(first.m_83299_());
        for (VoxelShape other : others) {
            boxes.addAll(other.m_83299_());
        }
        return new VoxelShape(boxes);
    }

    public static VoxelShape m_83113_(VoxelShape first, VoxelShape second, BooleanOp op) {
        List<AABB> all = new ArrayList<>(first.m_83299_());
        all.addAll(second.m_83299_());
        double[] xs = cuts(all, b -> b.f_82288_, b -> b.f_82291_);
        double[] ys = cuts(all, b -> b.f_82289_, b -> b.f_82292_);
        double[] zs = cuts(all, b -> b.f_82290_, b -> b.f_82293_);
        List<AABB> cells = new ArrayList<>();
        for (int i = 0; i + 1 < xs.length; i++) {
            for (int j = 0; j + 1 < ys.length; j++) {
                for (int k = 0; k + 1 < zs.length; k++) {
                    AABB cell = new AABB(xs[i], ys[j], zs[k], xs[i + 1], ys[j + 1], zs[k + 1]);
                    Vec3 center = cell.m_82399_();
                    if (op.apply(covers(first, center), covers(second, center))) {
                        cells.add(cell);
                    }
                }
            }
        }
        return new VoxelShape(cells);
    }

    private static double[] cuts(List<AABB> boxes, ToDoubleFunction<AABB> min, ToDoubleFunction<AABB> max) {
        TreeSet<Double> cuts = new TreeSet<>();
        for (AABB box : boxes) {
            cuts.add(min.applyAsDouble(box));
            cuts.add(max.applyAsDouble(box));
        }
        return cuts.stream().mapToDouble(Double::doubleValue).toArray();
    }

    private static boolean covers(VoxelShape shape, Vec3 point) {
        return shape.m_83299_().stream().anyMatch(box -> box.m_82390_(point));
    }
}
