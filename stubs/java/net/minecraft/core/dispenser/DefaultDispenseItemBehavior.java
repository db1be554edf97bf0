// Stand-in for Minecraft's DefaultDispenseItemBehavior, written from this mod's calls; not the real class.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.core.Position;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
    /**
     * Skips Minecraft's dispense sound and animation, and the item here drops without launch
     * velocity.
     */
    @Override
    public final ItemStack m_6115_(BlockSource source, ItemStack stack) { return m_7498_(source, stack); }

    protected ItemStack m_7498_(BlockSource source, ItemStack stack) {
        Position position = DispenserBlock.m_52720_(source);
        source.m_7727_().m_7967_(new ItemEntity(source.m_7727_(), position.m_7096_(), position.m_7098_(), position.m_7094_(), stack.m_41620_(1)));
        return stack;
    }
}
