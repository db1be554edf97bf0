// Stand-in for Minecraft's RandomPos, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.util;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomPos {
    public static Vec3 m_148542_(PathfinderMob mob, Supplier<BlockPos> posSupplier) {
        for (int i = 0; i < 10; i++) {
            BlockPos pos = posSupplier.get();
            if (pos != null) return Vec3.m_82539_(pos);
        }
        return null;
    }
}
