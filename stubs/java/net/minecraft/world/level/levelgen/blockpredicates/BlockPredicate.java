// Stand-in for Minecraft's BlockPredicate, written from this mod's calls; not the real class.
package net.minecraft.world.level.levelgen.blockpredicates;

import com.mojang.serialization.Codec;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;

public interface BlockPredicate extends BiPredicate<WorldGenLevel, BlockPos> {
    /**
     * Knows only solid and matching_blocks, neither with the offset that Minecraft's versions
     * apply to the position.
     */
    Codec<BlockPredicate> CODEC = Codec.STRING.dispatch(predicate -> predicate instanceof Solid ? "minecraft:solid" : "minecraft:matching_blocks", Map.of(
            "minecraft:matching_blocks", BuiltInRegistries.f_256975_.m_194605_().listOf().fieldOf("blocks").codec().xmap(MatchingBlocks::new, MatchingBlocks::blocks),
            "minecraft:solid", Codec.unit(new Solid()))::get);

    record MatchingBlocks(List<Block> blocks) implements BlockPredicate {
        public boolean test(WorldGenLevel level, BlockPos pos) { return blocks.contains(level.m_8055_(pos).m_60734_()); }
    }

    record Solid() implements BlockPredicate {
        public boolean test(WorldGenLevel level, BlockPos pos) { return level.m_8055_(pos).m_245147_(); }
    }
}
