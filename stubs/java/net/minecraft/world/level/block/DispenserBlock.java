// Stand-in for Minecraft's DispenserBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.dispenser.AbstractProjectileDispenseBehavior;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DispenserBlock extends Block {
    public DispenserBlock(BlockBehaviour.Properties properties) { super(properties); }

    public static void m_52672_(ItemLike item, AbstractProjectileDispenseBehavior behavior) {}
}
