// Stand-in for Minecraft's BlockItem, written from this mod's calls; not the real class.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        f_41373_.put(block, this);
    }
}
