// Stand-in for Minecraft's SurfaceRules, written from this mod's calls; not the real class.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.List;
import java.util.function.Function;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

public class SurfaceRules {
    public static RuleSource m_198272_(RuleSource... rules) { return new Sequence(List.of(rules)); }

    public static RuleSource m_189394_(ConditionSource condition, RuleSource then) { return new Test(condition, then); }

    public static RuleSource m_189390_(BlockState state) { return new StateRule(state); }

    @SafeVarargs
    public static ConditionSource m_189416_(ResourceKey<Biome>... biomes) { return new BiomeCondition(List.of(biomes)); }

    public interface Condition {
        boolean m_183475_();
    }

    public interface ConditionSource extends Function<Context, Condition> {
        KeyDispatchDataCodec<? extends ConditionSource> m_213794_();
    }

    public interface RuleSource {
        Codec<RuleSource> f_189682_ = new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, RuleSource input) { return DataResult.error(() -> "No codec for surface rules"); }

            public <T> DataResult<RuleSource> parse(DynamicOps<T> ops, T input) { return DataResult.error(() -> "No codec for surface rules"); }
        };
    }

    public static final class Context {
        public int f_189546_;
        public int f_189547_;
        public int f_189557_;
        public long f_189553_;
        public RandomState f_224614_;
    }

    private record Sequence(List<RuleSource> rules) implements RuleSource {
    }

    private record Test(ConditionSource condition, RuleSource then) implements RuleSource {
    }

    private record StateRule(BlockState state) implements RuleSource {
    }

    private record BiomeCondition(List<ResourceKey<Biome>> biomes) implements ConditionSource {
        @Override
        public KeyDispatchDataCodec<? extends ConditionSource> m_213794_() { return null; }

        @Override
        public Condition apply(Context context) { return () -> false; }
    }
}
