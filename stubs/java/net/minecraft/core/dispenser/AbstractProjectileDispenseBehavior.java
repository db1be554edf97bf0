// Stand-in for Minecraft's AbstractProjectileDispenseBehavior, written from this mod's calls; not the real class.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.core.Position;
import net.minecraft.core.Vec3i;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

public abstract class AbstractProjectileDispenseBehavior extends DefaultDispenseItemBehavior {
    @Override
    public ItemStack m_7498_(BlockSource source, ItemStack stack) {
        Level level = source.m_7727_();
        Position position = DispenserBlock.m_52720_(source);
        Vec3i step = source.m_6414_().m_61143_(DispenserBlock.f_52659_).m_122436_();
        Projectile projectile = m_6895_(level, position, stack);
        projectile.m_6686_(step.m_123341_(), step.m_123342_() + 0.1F, step.m_123343_(), m_7104_(), m_7101_());
        level.m_7967_(projectile);
        stack.m_41774_(1);
        return stack;
    }

    protected abstract Projectile m_6895_(Level level, Position position, ItemStack stack);
    protected float m_7104_() { return 1.1F; }
    protected float m_7101_() { return 6.0F; }
}
