// Stand-in for Minecraft's BlockPredicate, written from this mod's calls; not the real class.
package net.minecraft.world.level.levelgen.blockpredicates;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.function.BiPredicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;

public interface BlockPredicate extends BiPredicate<WorldGenLevel, BlockPos> {
    Codec<BlockPredicate> CODEC = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, BlockPredicate input) { return DataResult.error(() -> "No codec for block predicates"); }

        public <T> DataResult<BlockPredicate> parse(DynamicOps<T> ops, T input) { return DataResult.error(() -> "No codec for block predicates"); }
    };
}
