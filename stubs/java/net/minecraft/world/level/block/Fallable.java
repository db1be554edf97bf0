// Stand-in for Minecraft's Fallable, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;

public interface Fallable {
    default void m_142525_(Level level, BlockPos pos, FallingBlockEntity entity) {}

    default DamageSource m_252932_(Entity entity) { return null; }
}
