// Stand-in for Minecraft's DispenserBlockEntity, written from this mod's calls; not the real class.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class DispenserBlockEntity extends BlockEntity {
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(9, ItemStack.f_41583_));

    public DispenserBlockEntity(BlockPos pos, BlockState state) { super(new BlockEntityType<>(), pos, state); }

    /**
     * Minecraft unpacks any loot table first; this stub does not.
     */
    public int m_222761_(RandomSource random) {
        int slot = -1;
        int found = 1;
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).m_41619_() && random.m_188503_(found++) == 0) slot = i;
        }
        return slot;
    }

    public ItemStack m_8020_(int slot) { return items.get(slot); }

    /**
     * Minecraft also clamps the stack size here.
     */
    public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
}
