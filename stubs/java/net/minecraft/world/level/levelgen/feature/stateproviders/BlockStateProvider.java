// Stand-in for Minecraft's BlockStateProvider, written from this mod's calls; not the real class.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class BlockStateProvider {
    public static final Codec<BlockStateProvider> CODEC = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, BlockStateProvider input) { return DataResult.error(() -> "No codec for block state providers"); }

        public <T> DataResult<BlockStateProvider> parse(DynamicOps<T> ops, T input) { return DataResult.error(() -> "No codec for block state providers"); }
    };

    public BlockState getState(RandomSource random, BlockPos pos) { return null; }
}
