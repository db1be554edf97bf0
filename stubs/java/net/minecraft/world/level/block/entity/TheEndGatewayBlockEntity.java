// Stand-in for Minecraft's TheEndGatewayBlockEntity, written from this mod's calls; not the real class.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class TheEndGatewayBlockEntity extends BlockEntity {
    public TheEndGatewayBlockEntity(BlockPos pos, BlockState state) {
        super(null, pos, state);
    }

    public boolean m_59972_() { return false; }

    public static boolean m_59940_(Entity entity) { return false; }

    /**
     * Empty in this stub; Minecraft teleports the entity.
     */
    public static void m_155828_(Level level, BlockPos pos, BlockState state, Entity entity, TheEndGatewayBlockEntity gateway) {}
}
