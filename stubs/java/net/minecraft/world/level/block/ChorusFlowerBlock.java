// Stand-in for Minecraft's ChorusFlowerBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ChorusFlowerBlock extends Block {
    public ChorusFlowerBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override
    public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
        BlockPos pos = hit.m_82425_();
        // Any projectile that may interact breaks the flower in this stub; Minecraft also requires
        // the impact-projectiles entity tag.
        if (!level.f_46443_ && projectile.m_142265_(level, pos)) {
            level.m_46953_(pos, true, projectile);
        }
    }
}
