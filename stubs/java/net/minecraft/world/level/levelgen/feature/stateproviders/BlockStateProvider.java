// Stand-in for Minecraft's BlockStateProvider, written from this mod's calls; not the real class.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.Codec;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class BlockStateProvider {
    public static final Codec<BlockStateProvider> CODEC = Codec.STRING.dispatch(provider -> "minecraft:simple_state_provider", Map.of(
            "minecraft:simple_state_provider", BlockState.f_61039_.fieldOf("state").codec().xmap(BlockStateProvider::new, provider -> provider.state))::get);

    private final BlockState state;

    private BlockStateProvider(BlockState state) { this.state = state; }

    /**
     * Returns one fixed state and ignores random and pos; Minecraft's BlockStateProvider is
     * abstract with many subtypes.
     */
    public BlockState getState(RandomSource random, BlockPos pos) { return state; }
}
