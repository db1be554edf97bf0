// Stand-in for Minecraft's AbstractProjectileDispenseBehavior, written from this mod's calls; not the real class.
package net.minecraft.core.dispenser;

import net.minecraft.core.Position;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractProjectileDispenseBehavior {
    protected abstract Projectile m_6895_(Level level, Position position, ItemStack stack);
    protected float m_7104_() { return 1.1F; }
    protected float m_7101_() { return 6.0F; }
}
