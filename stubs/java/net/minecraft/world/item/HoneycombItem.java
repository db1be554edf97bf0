// Stand-in for Minecraft's HoneycombItem, written from this mod's calls; not the real class.
package net.minecraft.world.item;

import com.google.common.base.Suppliers;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class HoneycombItem {
    /**
     * Starts empty, unlike Minecraft, where it maps copper blocks to their waxed forms.
     */
    public static final Supplier<BiMap<Block, Block>> f_150863_ = Suppliers.memoize(HashBiMap::create);
    public static final Supplier<BiMap<Block, Block>> f_150864_ = Suppliers.memoize(() -> f_150863_.get().inverse());

    public static Optional<BlockState> m_150878_(BlockState state) {
        return Optional.ofNullable(f_150863_.get().get(state.m_60734_())).map(block -> block.m_152465_(state));
    }
}
